/*
 * Drives a screen that edits one field of a baby record: the nickname when type is 1, the birthday
 * when type is 2. Call init first, because it reads the record, the type and the newBody flag from
 * the launching intent and creates the AccountManager. When newBody is set, a validated value is
 * only broadcast on EventBus and nothing is sent to the server. Otherwise the value is written
 * into the local record, and every field is sent through editBabyInfo. A server result of 0
 * broadcasts the new value. Nickname events carry code 4 and birthday events carry code 5.
 */
package com.garroren.robot.ui.mvp.baby.info.edit;

import android.content.Context;
import android.content.Intent;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.account.AccountManager;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.bean.event.StringEvent;
import com.garroren.robot.bean.minonix.my.BabyMsg;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.mvp.view.my.baby.BabyActionView;
import com.garroren.robot.ui.mvp.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public class BabyInfoPresenter3 extends BasePresenter<BabyActionView> {
    private Context context;
    private AccountManager accountManager;
    private String fromStr;
    private int type;
    private BabyMsg baby;
    private boolean newBody;

    public BabyInfoPresenter3(Context context, UserApi httpClient) {
        super(context, httpClient);
    }

    public int getType() {
        return type;
    }

    /**
     * Must run before any update method, since those use accountManager and baby. A missing extra
     * leaves type at 0, baby null and newBody false. With type 0, no event is posted, but success
     * is still reported to the view.
     */
    public void init(Context context, Intent intent) {
        this.context = context;
        accountManager = new AccountManager(this.context);
        fromStr = intent.getStringExtra("from_str");
        type = intent.getIntExtra("m_type", 0);
        baby = intent.getParcelableExtra("baby");
        newBody = intent.getBooleanExtra("new_body", false);
        view.showActionResult(type, fromStr);
    }

    /**
     * Any type other than 1 or 2 gets an empty title.
     */
    public String getTypeTitle() {
        if (1 == type) {
            return "修改昵称";
        } else if (2 == type) {
            return "修改生日";
        }
        return "";
    }

    /**
     * Length counts UTF-16 chars, so 8 passes and 9 fails. The nickname must not be null.
     */
    public boolean checkNickname(String nickname) {
        LogUtils.debug("昵称长度：" + nickname.length());
        boolean valid = true;
        if (nickname.length() > 8) {
            valid = false;
            view.showActionState("昵称最大长度为8",false);
        }

        return valid;
    }

    /**
     * Format and digit failures return at once, but the three range checks all run, so input like
     * "2008-13-40" calls showActionState twice (month, then day) and returns false. The day is
     * checked only against 1..31, so "2008-02-31" passes.
     */
    public boolean checkBirthday(String birthday) {
        boolean valid = true;
        // "2008-08-08" gives three parts. "2008/08/08" gives one part, and "2008-08-" gives two
        // because split drops trailing empty strings, so both fail here.
        String[] parts = birthday.split("-");
        if (null == parts || parts.length != 3) {
            valid = false;
            view.showActionState("请输入正确的格式：如2008-08-08",false);
            return false;
        }
        // Digits are checked before any parseInt call below, so letters report a message instead
        // of throwing NumberFormatException.
        for (String part : parts) {
            if (!StringUtils.isNumeric(part)) {
                valid = false;
                view.showActionState("生日只能为数字",false);
                return false;
            }
        }
        if (Integer.parseInt(parts[0]) > 2200 || Integer.parseInt(parts[0]) < 1000) {
            valid = false;
            view.showActionState("年份不对",false);
        }
        if (Integer.parseInt(parts[1]) > 12 || Integer.parseInt(parts[1]) < 1) {
            valid = false;
            view.showActionState("月份不对",false);
        }
        if (Integer.parseInt(parts[2]) > 31 || Integer.parseInt(parts[2]) < 1) {
            valid = false;
            view.showActionState("日期不对",false);
        }
        return valid;
    }

    /**
     * For an existing record, the other fields are read from baby so the server gets the whole
     * record with only the nickname changed.
     */
    public void updateNickname(String nickname) {
        if(newBody){
            postEvent(nickname);
        }else{
            String babyId = baby.getBabyId();
            String birthday = baby.getBirthday();
            String sex = baby.getSex();
            String img = baby.getImg();
            // Updated before the request because postUpdateEvent later reads the nickname back
            // from baby. The local copy keeps the new value even if the request fails.
            baby.setNickname(nickname);
            updateBabyInfo(babyId, nickname, birthday, sex, img);
        }
    }

    public void updateBirthday(String birthday) {
        if(newBody){
            postEvent(birthday);
        }else{
            String babyId = baby.getBabyId();
            String nickname = baby.getNickname();
            String sex = baby.getSex();
            String img = baby.getImg();
            // Same ordering as in updateNickname: postUpdateEvent reads the birthday from baby.
            baby.setBirthday(birthday);
            updateBabyInfo(babyId, nickname, birthday, sex, img);
        }
    }

    /**
     * 修改宝宝信息
     */
    public void updateBabyInfo(String babyId, String nickname, String birthday, String sex, String img) {

        // showLoading is balanced by hideLoading in both onSuccess and onError.
        AccountManager.BabyMessage babyMessage = buildBabyMessage(babyId, nickname, birthday, sex, img);
        LogUtils.debug("Minonix 更新宝宝信息->>> ");
        showLoading();
        accountManager.editBabyInfo(babyMessage, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                // Only result 0 posts the update event and success. Any other result just hides
                // loading without a message.
                if (resultSupport.getResult() == 0) {
                    Object jobj = resultSupport.getModel("data");
                    LogUtils.debug("更新宝宝信息->>> 数据：" + jobj.toString());
                    postUpdateEvent();
                }
                hideLoading();
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("更新宝宝信息->>> Error： i : " + i + " s: " + s);
                // hideLoading runs before handleErrorCode, so the loading state is cleared
                // whatever the error handling does.
                hideLoading();
                handleErrorCode(i);
                view.showActionState("修改失败",false);
            }
        });
    }

    /**
     * Reads the value back from baby, so it is only meaningful after updateNickname or
     * updateBirthday has set the field.
     */
    public void postUpdateEvent() {
        if (1 == type) {
            //昵称
            EventBus.getDefault().post(new StringEvent(true, 4, baby.getNickname()));
        } else if (2 == type) {
            //生日
            EventBus.getDefault().post(new StringEvent(true, 5, baby.getBirthday()));
        }
        view.showActionState("",true);
    }
    /**
     * Used when newBody is set. It broadcasts the raw value with the same codes as
     * postUpdateEvent, without touching baby.
     */
    public void postEvent(String value) {
        if (1 == type) {
            //昵称
            EventBus.getDefault().post(new StringEvent(true, 4, value));
        } else if (2 == type) {
            //生日
            EventBus.getDefault().post(new StringEvent(true, 5, value));
        }
        view.showActionState("",true);
    }

    // 构建宝宝
    public AccountManager.BabyMessage buildBabyMessage(String babyID, String nickName, String birthday, String gender, String imgPath) {
        // When imgPath is null or empty, the imgPath field keeps its default instead of being set.
        AccountManager.BabyMessage baby = new AccountManager.BabyMessage();
        baby.babyID = babyID;
        baby.nickName = nickName;
        baby.birthday = birthday;
        baby.gender = gender;
        if (StringUtils.isNotEmpty(imgPath)) {
            baby.imgPath = imgPath;
        }
        return baby;
    }
}
