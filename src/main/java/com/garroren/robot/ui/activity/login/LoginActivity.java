/*
 * Runs the login screen, which offers phone-and-password login plus entry points for registration,
 * password reset, SMS login and WeChat login, and hands the network requests to LoginPresenter.
 * initViews registers the activity on the EventBus, attaches the presenter, fills the username
 * field from the cached phone, and installs text listeners that gate the login button. Password
 * login sends a map holding the hashed password. WeChat login stores a marker preference and sends
 * an auth request, then continues when a WeChatCodeEvent on channel "wechat_login" arrives on the
 * bus and its code is forwarded to the presenter. Presenter callbacks either save the session
 * through UserHelper or open phone binding.
 */
package com.garroren.robot.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garroren.library.util.LogUtils;
import com.garroren.library.util.TextUtils2;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.event.WeChatCodeEvent;
import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.activity.login.reg.RegActivity;
import com.garroren.robot.ui.mvp.view.login.LoginView;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.ui.mvp.presenter.login.LoginPresenter;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.utils.WeChatShare;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.input.PasswordEditTextNoLine;
import com.garroren.robot.widget.titlebar.AppToolBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements LoginView, so the presenter reports results back through showLoginSuccess,
 * showLoginFailure and showLoginRetry.
 */
public class LoginActivity extends BaseActivity implements LoginView {
    @BindView(R.id.toolbar)
    AppToolBar mToolbar;
    @BindView(R.id.login_et_username)
    DeletableEditTextNoLine mLoginEtUsername;
    @BindView(R.id.login_et_pwd)
    PasswordEditTextNoLine mLoginEtPwd;
    @BindView(R.id.login_btn_phone)
    Button mLoginBtnPhone;
    @BindView(R.id.login_tv_regUser)
    TextView mLoginTvRegUser;
    @BindView(R.id.login_tv_forget_pwd)
    TextView mLoginTvForgetPwd;
    @BindView(R.id.login_tv_by_smsCode)
    TextView mLoginTvBySmsCode;
    @BindView(R.id.login_tv_by_wechat)
    TextView mLoginTvByWechat;
    @BindView(R.id.login_ll_bg)
    LinearLayout mLoginLlBg;
    /** 功能逻辑管理类 */
    LoginPresenter presenter;
    long lastTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_layout;
    }

    @Override
    protected void injectPresenter(ActivityComponent activityComponent) {
        // This injection fills the presenter field, which initViews2 then dereferences, so the
        // presenter is usable only after this has run.
        activityComponent.injectLoginActivity(this);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initViews() {
        //注册EventBus事件
        EventBus.getDefault().register(this);
        //初始化控件
        initViews2();
        //添加输入框监听(账号或者密码输入框为空，'登录'按钮不可用)
        initTextListeners();
    }

    /**
     * 初始化控件
     */
    private void initViews2() {
        applyToolbarStyle(mToolbar, R.color.white);
        mToolbar.setTitleContent("登录");
        // INVISIBLE hides the left toolbar button but keeps its space, so the title does not
        // shift.
        mToolbar.setLeftVisible(View.INVISIBLE);
        //绑定视图
        presenter.attachView(this);
        presenter.attach(this, this);

        mLoginEtPwd.setHint(R.string.login_pwd_hint);
        mLoginEtUsername.setHint(R.string.login_name_hint);
        //获取登录手机号缓存
        mLoginEtUsername.setText(UserHelper.getPhone());

        /**
         * 判断微信登录功能是否开启
         */
        if (UserHelper.prefs.getString("is_show_wx_login").equals("1")) {
            mLoginTvByWechat.setVisibility(View.VISIBLE);
        } else {
            mLoginTvByWechat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加输入框监听(账号或者密码输入框为空，'登录'按钮不可用)
     */
    private void initTextListeners() {
        // Each field's listener checks the other field as well, so the button state is right
        // whichever field is edited last. For example, username "a" with an empty password leaves
        // the button disabled until one password character is typed.
        mLoginEtUsername.setTextChangeListener(new DeletableEditTextNoLine.OnEditableChangeListener() {
            @Override
            public void onEditableChanged(Editable s) {
                if (s.length() >= 1 && mLoginEtPwd.getText().length() >= 1) {
                    mLoginBtnPhone.setEnabled(true);
                } else {
                    mLoginBtnPhone.setEnabled(false);
                }
            }
        });
        // Mirrors the username listener: both fields must hold at least one character before the
        // button is enabled.
        mLoginEtPwd.setTextChangeListener(new PasswordEditTextNoLine.OnEditableChangeListener() {
            @Override
            public void onEditableChanged(Editable s) {
                if (s.length() >= 1 && mLoginEtUsername.getText().length() >= 1) {
                    mLoginBtnPhone.setEnabled(true);
                } else {
                    mLoginBtnPhone.setEnabled(false);
                }
            }
        });
    }

    /**
     * 微信登陆回调
     */
    @Subscribe
    public void loginByWeChat(WeChatCodeEvent event) {
        // Only events on channel "wechat_login" are acted on; the click handler stores that same
        // string under "wechat_operate" before it starts the auth request.
        if (event.channel.equals("wechat_login")) {
            Map<String, String> param = new HashMap<>();
            param.put("code", event.code);
            param.put("appId", "YOUR_WECHAT_APP_ID");
            LogUtils.debug("登录绑微信 -> appId ：YOUR_WECHAT_APP_ID");
            //请求微信登陆
            presenter.loginByWeixin(param);
        }
    }

    /**
     * View点击事件
     */
    @OnClick({R.id.login_btn_phone, R.id.login_tv_regUser, R.id.login_tv_forget_pwd, R.id.login_tv_by_smsCode,
            R.id.login_tv_by_wechat})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; the five ids match the @OnClick list and the
        // bindings in LoginActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.login_btn_phone:
                // Only the username is rechecked here, because the text listeners already keep the
                // button disabled while the password is empty.
                if (StringUtils.isEmpty(mLoginEtUsername.getText())) {
                    UiUtils.showToast(TextUtils2.getFormattedString(this, R.string.error_username_format));
                    return;
                }
                //密码登录请求
                Map<String, String> param = new HashMap<>();
                param.put("login", mLoginEtUsername.getText());
                // The password is hashed through UserHelper before it goes into the request, and
                // "vcode" is sent empty because this path uses no verification code.
                param.put("password", UserHelper.hash(mLoginEtPwd.getText()));
                param.put("vcode", "");
                presenter.loginByPassword(param);
                break;
            case R.id.login_tv_regUser:
                //跳转注册页面
                Intent reg = new Intent(this, RegActivity.class);
                reg.putExtra("page", "page_reg");
                startActivity(reg);
                break;
            case R.id.login_tv_forget_pwd:
                //跳转重置密码页面
                Intent forgetPwd = new Intent(this, RegActivity.class);
                forgetPwd.putExtra("page", "page_forget_pwd");
                startActivity(forgetPwd);
                break;
            case R.id.login_tv_by_smsCode:
                //跳转验证码登录页面
                Intent smsLogin = new Intent(this, RegActivity.class);
                smsLogin.putExtra("page", "page_login_sms");
                startActivity(smsLogin);
                break;
            case R.id.login_tv_by_wechat:
                //请求微信登陆
                UserHelper.prefs.putString("wechat_operate", "wechat_login");
                WeChatShare.getInstance().sendAuthRequest();
                break;
        }
    }

    /**
     * 登录成功回调
     */
    @Override
    public void showLoginSuccess(LoginResult loginResult) {
        // The fields are read when this callback runs, not when the request was sent, so an edit
        // made while the request was in flight would be the value saved.
        LogUtils.debug("登录成功 : " + loginResult.toString());
        //添加用户信息状态
        UserHelper.loginAndSave(this, loginResult, mLoginEtUsername.getText(),
                UserHelper.hash(mLoginEtPwd.getText()), true);
    }

    /**
     * 微信登录成功回调
     */
    @Override
    public void showLoginFailure(LoginResult loginResult) {
        // Used for the WeChat path: the saved username is the mobile from the result data, or ""
        // when the result or its data is null, and the saved password is the hash of an empty
        // string.
        LogUtils.debug("微信登录成功 : " + loginResult.toString());
        //添加用户信息状态
        UserHelper.loginAndSave(this, loginResult, loginResult != null && loginResult.getData() != null ? loginResult.getData().getMobile() : "",
                UserHelper.hash(""), true);
    }

    /**
     * 绑定手机回调
     */
    @Override
    public void showLoginRetry(LoginResult loginResult) {
        //微信绑定本地账号
        presenter.openBindPhone(loginResult.getData().getUnion_id());
    }

    @Override
    public Context getContext() {
        // The activity serves as its own Context for the presenter.
        return this;
    }

    @Override
    public String getPageName() {
        //页面名
        return "登陆";
    }

    @Override
    public void onNoMoreData() {
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void handleBackPressed() {
        // With two or more back-stack entries a fragment is popped; with one or none the presenter
        // handles back, for example to leave the screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            popFragment();
        } else {
            presenter.handleBackPress();
        }
    }
}
