/*
 * Opens the user agreement or privacy policy page in the in-app web screen when its address
 * constant is set, and otherwise shows a "being prepared" notice through the config view.
 * setContext must be called before either open method. The constructor gives its context only to
 * the base class, so the launching context field stays null until setContext runs.
 */
package com.garroren.robot.ui.mvp.agreement;

import android.content.Context;
import android.content.Intent;

import com.garroren.library.util.StringUtils;
import com.garroren.robot.bean.Constants;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.web.WebViewActivity;
import com.garroren.robot.ui.mvp.view.my.config.ConfigView;
import com.garroren.robot.ui.mvp.base.BasePresenter;

/**
 * 协议
 */

public class AgreementPresenter extends BasePresenter<ConfigView> {
    /**
     * Context used to build and start the web-screen intent; it is assigned only through
     * setContext.
     */
    private Context context;

    public AgreementPresenter(Context context, UserApi httpApi) {
        super(context, httpApi);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The address goes into the "url" extra; if the constant is null or empty, the method shows
     * the notice instead of launching anything.
     */
    public void openUserAgreement() {
        if (StringUtils.isNotEmpty(Constants.USER_AGREEMENT)) {
            Intent webintent = new Intent(context, WebViewActivity.class);
            webintent.putExtra("url", Constants.USER_AGREEMENT);
            context.startActivity(webintent);
        } else
            view.showConfig("完善中", true);
    }

    /**
     * Follows the same rule as openUserAgreement, but uses the privacy address.
     */
    public void openUserPrivacy() {
        if (StringUtils.isNotEmpty(Constants.USER_PRIVACY)) {
            Intent webintent = new Intent(context, WebViewActivity.class);
            webintent.putExtra("url", Constants.USER_PRIVACY);
            context.startActivity(webintent);
        } else
            view.showConfig("完善中", true);
    }
}
