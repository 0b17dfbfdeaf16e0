/*
 * Collects a baby's nickname, birthday and gender and submits them to the account service as a new
 * baby record. init must run first. It stores the context, resets gender to 1, creates the
 * AccountManager that addBaby uses, and shows the baby passed in through the intent. addBaby then
 * validates the input, turns it into a message with buildBabyMessage, and shows the loading
 * indicator until the asynchronous call returns.
 */
package com.garroren.robot.ui.mvp.baby.info.edit;

import android.content.Context;
import android.content.Intent;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.account.AccountManager;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.bean.minonix.my.BabyMsg;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.mvp.view.my.baby.BabyInfoView;
import com.garroren.robot.ui.mvp.base.BasePresenter;

/**
 * 宝宝信息
 */

public class BabyInfoPresenter extends BasePresenter<BabyInfoView> {
    private Context      context;
    /**
     * Gender code set by setGender; 1 maps to "boy", 2 maps to "girl", and any other code leaves
     * the message's gender unassigned by this class.
     */
    private int          gender;
    private AccountManager accountManager;
    private BabyMsg mBabyMsg;

    public BabyInfoPresenter(Context context, UserApi httpApi) {
        super(context, httpApi);
    }

    public void init(Context context, Intent intent) {
        this.context = context;
        gender = 1;

        accountManager = new AccountManager(context);

        // Reads the parcelable stored under "baby_bean"; when the extra is absent this is null,
        // and the view receives that null.
        this.mBabyMsg = intent.getParcelableExtra("baby_bean");
        view.showBaby(mBabyMsg);

    }


    public void setGender(int gender) {
        this.gender = gender;
    }

    public void addBaby(String nickName, String birthday) {
        if (!validateInput(nickName, birthday)) {
            return;
        }

        final AccountManager.BabyMessage tag = buildBabyMessage(nickName, birthday);
        LogUtils.debug("Minonix 添加宝宝信息->>>" + " name: " + nickName + " birthday : " + birthday);
        showLoading();

        // Both callbacks hide the loading indicator, and errors also go to handleErrorCode. A
        // success with a nonzero result hides loading without logging data or giving other
        // feedback.
        accountManager.addBabyInfo(tag, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (result.getResult() == 0) {
                    LogUtils.debug("添加宝宝信息->>> 数据：" + result.getModel("data").toString());
                }
                hideLoading();
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("添加宝宝信息->>> Error： i : " + i + " s: " + s);
                hideLoading();
                handleErrorCode(i);
            }
        });
    }


    public AccountManager.BabyMessage buildBabyMessage(String nickName, String birthday) {
        AccountManager.BabyMessage babyMessage = new AccountManager.BabyMessage();
        babyMessage.nickName = nickName;
        babyMessage.birthday = birthday;
        babyMessage.babyID = "";
        if (gender == 1) {
            babyMessage.gender = "boy";
        } else if (gender == 2) {
            babyMessage.gender = "girl";
        }

        return babyMessage;
    }

    /**
     * Every check runs even after one fails, so the view can get several messages in a row. For
     * example, "2008-08-08" splits on "-" into three parts and passes, while "20080808" yields one
     * part and fails.
     */
    public boolean validateInput(String nickName, String birthday) {
        boolean flag = true;
        //昵称不能为空
        if (StringUtils.isEmpty(nickName)) {
            view.showBabyFlag("请先输入宝宝姓名", false);
            flag = false;
        }
        if (StringUtils.isEmpty(birthday)) {
            view.showBabyFlag("请先输入宝宝生日", false);
            flag = false;
        }

        if (birthday.split("-").length != 3) {
            view.showBabyFlag("请输入正确的生日格式如：2008-08-08", false);
            flag = false;
        }

        return flag;
    }
}
