/*
 * A login screen with two modes: SMS code (presenter login type 1) and account password (type 2).
 * initViews attaches the SmsLoginPresenter, registers on EventBus and installs text watchers that
 * enable the commit button only when both fields of the active mode have text. Clicks are routed
 * by onViewClicked to presenter calls, and the presenter answers through the LoginCodeView
 * callbacks: showSmsCode starts a 60-second resend countdown or shows the image-code or error
 * dialog, and showLoginResultAgain saves the session. WeChat login sets a preference flag, sends
 * the auth request, and handles the returned WeChatCodeEvent in loginByWeChat.
 */
package com.garroren.robot.ui.activity.login;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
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
import com.garroren.robot.bean.login.LoginSmsCodeBean;
import com.garroren.robot.bean.login.reg.VCodeBean;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.mvp.view.login.LoginCodeView;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.ui.mvp.presenter.login.SmsLoginPresenter;
import com.garroren.robot.utils.DialogUtils;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.utils.WeChatShare;
import com.garroren.robot.widget.dialog.ImgCodeDialog;
import com.garroren.robot.widget.dialog.MyConfirmDialog;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.input.PasswordEditTextNoLine;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginSmsActivity extends BaseActivity implements LoginCodeView, ImgCodeDialog.OnImgCodeConfirmListener {

    @BindView(R.id.county_code)
    TextView mCountyCode;
    @BindView(R.id.phone_login_username)
    DeletableEditTextNoLine mPhoneLoginUsername;
    @BindView(R.id.phone_login_sms)
    DeletableEditTextNoLine mPhoneLoginSms;
    @BindView(R.id.phone_login_sms_but)
    Button mPhoneLoginSmsBut;
    @BindView(R.id.phone_login_layout)
    LinearLayout mPhoneLoginLayout;
    @BindView(R.id.garroren_county_code)
    TextView mGarrorenCountyCode;
    @BindView(R.id.garroren_login_username)
    DeletableEditTextNoLine mGarrorenLoginUsername;
    @BindView(R.id.garroren_login_pwd)
    PasswordEditTextNoLine mGarrorenLoginPwd;
    @BindView(R.id.garroren_login_layout)
    LinearLayout mGarrorenLoginLayout;
    @BindView(R.id.login_commit)
    Button mLoginCommit;
    @BindView(R.id.login_type)
    TextView mLoginType;
    @BindView(R.id.login_ll_bg)
    LinearLayout mLoginLlBg;
    @BindView(R.id.voice_code)
    TextView mVoiceCode;

    /**
     * Set by LoginSmsActivity_MembersInjector through injectPresenter; initViews, every text
     * watcher and every click handler dereference it, so injection must come first.
     */
    SmsLoginPresenter presenter;
    /**
     * Kept as fields so each dialog's own confirm listener can reach the dialog and dismiss it.
     */
    private MyConfirmDialog voiceDialog, errorDialog;
    private ImgCodeDialog imgCodeDialog;
    /**
     * Used only to delay the WeChat login call in loginByWeChat.
     */
    private Handler handler = new Handler();

    /**
     * Runs 60000 ms with a tick every 1000 ms; started by showSmsCode after a successful send and
     * cancelled on login success and in onDestroy.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59999 ms shows 59 and 999 ms shows 0.
            long time = millisUntilFinished / 1000;
            mPhoneLoginSmsBut.setText(time + "秒后可重新获取");
            mPhoneLoginSmsBut.setEnabled(false);
            // The voice code option appears once fewer than 30 seconds remain, e.g.
            // millisUntilFinished 29500 gives time 29, about 30 seconds after sending.
            if (time < 30) {
                mVoiceCode.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onFinish() {
            // Re-enables both the resend button and the commit button and clears the countdown
            // text from the resend button.
            mPhoneLoginSmsBut.setEnabled(true);
            mLoginCommit.setEnabled(true);
            mPhoneLoginSmsBut.setText("");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_sms_layout;
    }

    @Override
    protected void injectPresenter(ActivityComponent activityComponent) {
        activityComponent.injectLoginSmsActivity(this);
    }

    @Override
    protected void initViews() {
        // attachView comes before start so the presenter has its view before it begins work;
        // registering on EventBus is what lets loginByWeChat receive WeChatCodeEvent.
        presenter.attachView(this);
        presenter.start(this);
        EventBus.getDefault().register(this);

        mPhoneLoginUsername.setHint("请输入正确的手机号");
        mPhoneLoginSms.setHint("请输入收到的手机验证码");
        mPhoneLoginSms.setTextSize(12);

        mPhoneLoginUsername.setTextInputType("phone");
        mGarrorenLoginUsername.setTextInputType("phone");
        mPhoneLoginSms.setTextInputType("phone");

        // One dialog is built here and reused by showSmsCode; its confirm result comes back
        // through onCodeConfirm.
        imgCodeDialog = new ImgCodeDialog(this);
        imgCodeDialog.setListener(this);

        mPhoneLoginUsername.setTextChangeListener(new DeletableEditTextNoLine.OnEditableChangeListener() {
            @Override
            public void onEditableChanged(Editable s) {
                // Each watcher acts only in its own mode, so text left in the hidden layout's
                // fields never changes the commit button.
                if (presenter.getLoginType() == 1) {
                    if (s.length() >= 1 && mPhoneLoginSms.getText().length() >= 1) {
                        mLoginCommit.setEnabled(true);
                    } else {
                        mLoginCommit.setEnabled(false);
                    }
                    // a different phone number hides the voice code option again
                    if (s.length() == 11) {
                        // The check runs only at 11 characters and compares against the phone held
                        // by the presenter; the same number keeps the voice option visible.
                        if (!s.toString().equals(presenter.getPhone())) {
                            mVoiceCode.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        mPhoneLoginSms.setTextChangeListener(new DeletableEditTextNoLine.OnEditableChangeListener() {
            @Override
            public void onEditableChanged(Editable s) {
                if (presenter.getLoginType() == 1) {
                    if (s.length() >= 1 && mPhoneLoginUsername.getText().length() > 1) {
                        mLoginCommit.setEnabled(true);
                    } else {
                        mLoginCommit.setEnabled(false);
                    }
                }
            }
        });

        mGarrorenLoginUsername.setTextChangeListener(new DeletableEditTextNoLine.OnEditableChangeListener() {
            @Override
            public void onEditableChanged(Editable s) {
                // Password mode needs at least one character in both the username and the password
                // field.
                if (presenter.getLoginType() == 2) {
                    if (s.length() >= 1 && mGarrorenLoginPwd.getText().length() >= 1) {
                        mLoginCommit.setEnabled(true);
                    } else {
                        mLoginCommit.setEnabled(false);
                    }
                }
            }
        });

        mGarrorenLoginPwd.setTextChangeListener(new PasswordEditTextNoLine.OnEditableChangeListener() {
            @Override
            public void onEditableChanged(Editable s) {
                if (presenter.getLoginType() == 2) {
                    if (s.length() >= 1 && mGarrorenLoginUsername.getText().length() >= 1) {
                        mLoginCommit.setEnabled(true);
                    } else {
                        mLoginCommit.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showLoginLoading(String msg, boolean showError) {
        if (StringUtils.isNotEmpty(msg))
            UiUtils.showToast(msg);
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void showLoginCount(int number) {
        if (number == 1) {
            mPhoneLoginLayout.setVisibility(View.VISIBLE);
            mGarrorenLoginLayout.setVisibility(View.GONE);

            mPhoneLoginUsername.setHint("请输入正确的手机号");
            mPhoneLoginSms.setHint("请输入收到的手机验证码");
            mPhoneLoginUsername.setText("");
            mPhoneLoginSms.setText("");
            mLoginType.setText("已有示例商店账号，密码登录");
        } else if (number == 2) {
            mPhoneLoginLayout.setVisibility(View.GONE);
            mGarrorenLoginLayout.setVisibility(View.VISIBLE);
            // The voice code link lies outside both layouts, so it is hidden explicitly when
            // switching to password mode.
            mVoiceCode.setVisibility(View.GONE);
            mGarrorenLoginUsername.setHint("请输入已注册示例商店的手机号");
            mGarrorenLoginPwd.setHint("");
            mGarrorenLoginUsername.setText("");
            mGarrorenLoginPwd.setText("");
            mLoginType.setText("");
        }
    }

    @Override
    public void showLoginResultAgain(LoginResult result) {
        LogUtils.debug("" + result.toString());
        // Cancelling stops further ticks from rewriting the resend button once login has
        // succeeded.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The saved account name comes from whichever mode's username field is active, and the
        // last value is the hash of a fixed prefix joined with the server's login token.
        if (presenter.getLoginType() == 2) {
            UserHelper.loginAndSave(this, result, mGarrorenLoginUsername.getText(),
                    UserHelper.hash("klm_robot" + result.getData().getLogin_token()), true);
        } else if (presenter.getLoginType() == 1) {
            UserHelper.loginAndSave(this, result, mPhoneLoginUsername.getText(),
                    UserHelper.hash("klm_robot" + result.getData().getLogin_token()), true);
        }
    }

    @Override
    public void showSmsCode(LoginSmsCodeBean codeBean) {

        // A null bean or null data does nothing; a non-empty message is shown as a toast before
        // the error code is examined.
        if (codeBean != null && codeBean.getData() != null) {
            if (StringUtils.isNotEmpty(codeBean.getMsg())) {
                showLoginLoading(codeBean.getMsg(), false);
            }
            if (StringUtils.isNotEmpty(codeBean.getData().getErrorNo())) {
                // Error code "1" reloads and shows the image-code dialog; any other non-empty code
                // shows its error message in a confirm dialog.
                if ("1".equals(codeBean.getData().getErrorNo())) {
                    imgCodeDialog.refreshCode();
                    imgCodeDialog.show();
                } else {
                    String msg = codeBean.getData().getErrormsg();
                    errorDialog = DialogUtils.showConfirmDialogWithButton(this, "", StringUtils.isEmpty(msg) ? "" : msg,
                            "",
                            new MyConfirmDialog.OnMyConfirmListener() {
                                @Override
                                public void onConfirmClick(boolean ok) {
                                    if (ok) {
                                        // errorDialog is assigned from the return value of
                                        // showConfirmDialogWithButton, which happens before any
                                        // click can reach this listener.
                                        errorDialog.dismiss();
                                    }
                                }
                            });


                }
            } else {
                // An empty error code counts as a successful send: the voice option is hidden and
                // the countdown restarts from 60 seconds.
                mVoiceCode.setVisibility(View.GONE);
                countDownTimer.start();
            }
        }
    }

    @Override
    public void hideLoginDialog() {
        mVoiceCode.setVisibility(View.GONE);
    }


    @Override
    public void showLoginError(LoginResult result) {
        LogUtils.debug("微信登录成功 : " + result.toString());
        // The mobile number comes from the result's data and falls back to an empty string when
        // data is null.
        UserHelper.loginAndSave(this, result, result != null && result.getData() != null ? result.getData().getMobile() : ""
                , UserHelper.hash(""), true);
    }

    @Override
    public void showLoginFallback(LoginResult loginResult) {
        // Hands the union id from the result to the presenter's openPatchPhone.
        presenter.openPatchPhone(loginResult.getData().getUnion_id());
    }

    @OnClick({R.id.phone_login_sms_but,
            R.id.login_commit,
            R.id.login_tv_by_wechat,
            R.id.login_type,
            R.id.voice_code
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_login_sms_but:
                presenter.sendSmsCode(mPhoneLoginUsername.getText());
                break;
            case R.id.voice_code:
                // The voice code is offered only for an 11-character phone entry; a 10-digit
                // entry, for example, only produces the toast.
                if (!StringUtils.isEmpty(mPhoneLoginUsername.getText()) && mPhoneLoginUsername.getText().length() == 11) {
                    // The confirm text is built from the voice_hint string resource filled with
                    // the typed phone number, and only a positive confirm sends the voice code.
                    voiceDialog = DialogUtils.showConfirmDialogWithButton(this, "",
                            getResources().getString(R.string.voice_hint, mPhoneLoginUsername.getText()),
                            "",
                            new MyConfirmDialog.OnMyConfirmListener() {
                                @Override
                                public void onConfirmClick(boolean ok) {
                                    if (ok) {
                                        presenter.sendVoiceCode(mPhoneLoginUsername.getText());
                                        voiceDialog.dismiss();
                                    }
                                }
                            });
                } else {
                    showLoginLoading("请输入正确的手机号", false);
                }

                break;
            case R.id.login_commit:
                // SMS mode passes the raw phone and code; password mode sends a map whose password
                // is hashed with UserHelper.hash before it leaves the activity.
                if (presenter.getLoginType() == 1) {
                    presenter.loginBySmsCode(mPhoneLoginUsername.getText(), mPhoneLoginSms.getText());
                } else if (presenter.getLoginType() == 2) {
                    if (!StringUtils.isEmpty(mGarrorenLoginUsername.getText())) {
                        Map<String, String> map = new HashMap<>();
                        map.put("login", mGarrorenLoginUsername.getText());
                        map.put("password", UserHelper.hash(mGarrorenLoginPwd.getText()));
                        map.put("vcode", "");
                        presenter.loginByPassword(map);
                    } else {
                        // An empty username is rejected with a toast and no request is made.
                        UiUtils.showToast(TextUtils2.getFormattedString(this, R.string.error_username_format, new Object[0]));
                    }
                }

                break;
            case R.id.login_tv_by_wechat:
                // The stored value matches the channel that loginByWeChat checks, so only events
                // tagged "wechat_login" start a login.
                UserHelper.preferences.put("wechat_operate", "wechat_login");
                WeChatShare.getInstance().sendAuthRequest();
                break;
            case R.id.login_type:
                presenter.toggleLoginType();
                break;
        }
    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Subscribe
    public void loginByWeChat(WeChatCodeEvent event) {
        LogUtils.debug("收到微信登录 返回... channel : " + event.channel);
        // Events from any other channel are ignored.
        if (event.channel.equals("wechat_login")) {
            Map params = new HashMap<>();
            params.put("code", event.code);
            params.put("appId", "");
            LogUtils.debug("" + event.code + "");
            // The presenter call runs on the Handler's looper 800 ms later rather than inside the
            // event delivery.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loginByWeixin(params);
                }
            }, 800);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.debug("LoginSmsActivity onResume() .........");
    }


    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.debug("LoginSmsActivity onPause() .........");
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy keeps onTick and onFinish from writing to views after
        // the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
        LogUtils.debug("LoginSmsActivity onDestroy() .........");
    }

    @Override
    public void onCodeConfirm(String telephone, VCodeBean vCodeBean) {
        // Forwards the dialog's phone and code bean to requestEventId, together with the current
        // phone field and fixed flag values.
        presenter.requestEventId(false, telephone, "1", mPhoneLoginUsername.getText(), true, vCodeBean);
    }

    @Override
    public void handleBackPressed() {
        // With more than one fragment on the back stack the top one is popped; otherwise the
        // presenter decides what back does.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            popFragment();
        } else {
            presenter.handleBackPress();
        }
    }

    @Override
    public void onNoMoreData() {

    }
}
