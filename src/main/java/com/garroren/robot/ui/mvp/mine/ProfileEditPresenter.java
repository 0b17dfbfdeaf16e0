/*
 * Backs a settings screen that edits either the nickname or the age, selected by the integer extra
 * m_type read in init (1 for nickname and 2 for age, per getTitle). init must run before the other
 * methods, since it stores the type and immediately tells the view which item to show. The input
 * checks report each problem through view.showSwitch and return a boolean. The modify methods send
 * the new value through the inherited request helper and echo the submitted value back to the view
 * on success.
 */
package com.garroren.robot.ui.mvp.mine;

import android.content.Context;
import android.content.Intent;

import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.my.MySettingsView;

public class ProfileEditPresenter extends BasePresenter<MySettingsView> {
    private Context context;
    private String fromString;
    /**
     * Set to 0 when the intent lacks m_type, in which case getTitle returns an empty string.
     */
    private int type;

    public ProfileEditPresenter(Context context, UserApi apiService) {
        super(context, apiService);
    }

    public int getType(){
        return type;
    }

    public void init(Context context, Intent belongIntent) {
        this.context = context;
        fromString = belongIntent.getStringExtra("from_str");
        type = belongIntent.getIntExtra("m_type", 0);
        // view is dereferenced here, so it must already be set on the presenter when init runs.
        view.showSettingItem(type, fromString);
    }

    /**
     * 根据传回的取得从哪个界面进入的，从而加载不同的界面
     */
    public String getTitle() {
        if (1 == type) {
            return "修改昵称";

        } else if (2 == type) {
            return "修改年龄";

        }
        return "";
    }


    /**
     * 检测昵称是否有效
     */
    public boolean checkNickname(String nickString) {
        // 昵称最大长度为8
        LogUtils.debugLog("昵称长度：" + nickString.length());
        // length() counts UTF-16 units, so a nine-character name fails and the view gets the
        // error, while eight or fewer pass.
        if (nickString.length() > 8) {
            view.showSwitch("昵称最大长度为8", false);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检测生日是否有效
     */
    public boolean checkBirthday(String birStirng) {
        boolean tag = true;
        // 生日格式为 2008-08-08,检测生日是否包含组成部分，只能为数字
        String[] strings = birStirng.split("-");
        // split never returns null, so only the part count matters: 2008-08 gives two parts and
        // fails, but the loop below still runs and may add another message.
        if (strings == null || strings.length != 3) {
            tag = false;
            view.showSwitch("请输入正确的格式：如2008-08-08", false);
        }
        for (String s : strings) {
            if (!StringUtils.isNumeric(s)) {
                tag = false;
                view.showSwitch("生日只能为数字", false);
            }
        }
        // 格式或数字检测失败时不再解析，避免越界或解析异常
        if (!tag) {
            return false;
        }
        // Each range is checked on its own, so 2008-13-32 shows both the month and the day message
        // and returns false. 2008-02-31 passes, because days are not checked against the month.
        if (Integer.parseInt(strings[0]) > 2200 || Integer.parseInt(strings[0]) < 1000) {
            tag = false;
            view.showSwitch("年份不对", false);
        }
        if (Integer.parseInt(strings[1]) > 12 || Integer.parseInt(strings[1]) < 1) {
            tag = false;
            view.showSwitch("月份不对", false);
        }
        if (Integer.parseInt(strings[2]) > 31 || Integer.parseInt(strings[2]) < 1) {
            tag = false;
            view.showSwitch("日期不对", false);
        }
        return tag;
    }

    /**
     * 修改昵称
     */
    public void modifyNickname(final String name) {
        LogUtils.debugHttp(getClass().getSimpleName() + "个人信息-修改姓名：http://api.example/api/center");
        // request and httpClient come from BasePresenter. On success the view receives the server
        // message and the name that was sent, not a name read back from the result.
        request(httpClient.updateNickname(name), new BaseSubscriber<LoginResult>() {
            @Override
            protected void onSuccess(LoginResult result) {
                view.showSettingDetail(result.getMsg(), true, true, name);
            }
        });
    }

    /**
     * 修改年龄
     */
    public void modifyAge(final String age) {
        LogUtils.debugHttp(getClass().getSimpleName() + "个人信息-修改年龄：http://api.example/api/center");
        // Follows the same flow as modifyNickname, with the string sent through updateBirthday and
        // echoed back on success.
        request(httpClient.updateBirthday(age), new BaseSubscriber<LoginResult>() {
            @Override
            protected void onSuccess(LoginResult result) {
                view.showSettingDetail(result.getMsg(), true, true, age);
            }
        });
    }

}
