/*
 * Shows the app version and three rows that open the about page, the user agreement and the
 * privacy policy. The injected AgreementPresenter is attached with attachView and given a context
 * in initViews, before any row can be tapped, because rows two and three only call its open
 * methods. Row one checks Constants.ABOUT_WEBURL itself and passes it to WebViewActivity as the
 * "url" extra. The version text is built once when the views are set up.
 */
package com.garroren.robot.ui.activity.my.about;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.Constants;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.activity.web.WebViewActivity;
import com.garroren.robot.ui.mvp.agreement.AgreementPresenter;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.ui.mvp.view.my.config.ConfigView;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.widget.titlebar.AppToolBar;

import javax.inject.Inject;

/**
 * "About us" from the My page: the app version, the about page (Constants.ABOUT_WEBURL), the user
 * agreement and the privacy policy. Pages whose address the server has not sent show "完善中".
 */
public class AboutUsActivity extends BaseActivity implements ConfigView, View.OnClickListener {

    /**
     * initViews calls this presenter, so it must be injected through the ActivityComponent before
     * initViews runs.
     */
    @Inject
    AgreementPresenter presenter;

    private AppToolBar mAboutUsTitlebar;
    private TextView mAboutUsVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us_layout;
    }

    @Override
    protected void injectPresenter(ActivityComponent component) {
        component.injectAboutUsActivity(this);
    }

    @Override
    protected void initViews() {
        mAboutUsTitlebar = (AppToolBar) findViewById(R.id.about_us_titlebar);
        mAboutUsVersion = (TextView) findViewById(R.id.about_us_version);

        presenter.attachView(this);
        presenter.setContext(this);

        // Prefixes "V" to the version name, so "1.2.0" is shown as "V1.2.0".
        mAboutUsVersion.setText("V" + UserHelper.getVersionNameNow());
    }

    @Override
    protected void initListeners() {
        // The title bar text comes from getPageName, so changing the page name also changes the
        // title.
        mAboutUsTitlebar.setTitleContent(getPageName());
        findViewById(R.id.about_us_item1).setOnClickListener(this);
        findViewById(R.id.about_us_item2).setOnClickListener(this);
        findViewById(R.id.about_us_item3).setOnClickListener(this);
    }

    @Override
    public String getPageName() {
        return "关于我们";
    }

    @Override
    public void onClick(View view) {
        // Any other view id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.about_us_item1:
                // When the address is null or empty, no page opens and the user gets a toast
                // instead.
                if (StringUtils.isNotEmpty(Constants.ABOUT_WEBURL)) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", Constants.ABOUT_WEBURL);
                    startActivity(intent);
                } else {
                    showConfig("完善中", true);
                }
                break;
            case R.id.about_us_item2:
                presenter.openUserAgreement();
                break;
            case R.id.about_us_item3:
                presenter.openUserPrivacy();
                break;
        }
    }

    /**
     * Shows the message as a toast when show is true.
     */
    @Override
    public void showConfig(String message, boolean show) {
        // When show is false or the message is empty, nothing is shown.
        if (show && StringUtils.isNotEmpty(message)) {
            UiUtils.showToast(message);
        }
    }

    public Context getContext() {
        return this;
    }
}
