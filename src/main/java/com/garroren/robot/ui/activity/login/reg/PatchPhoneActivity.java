/*
 * Screen that attaches a phone number to an account: the user types a number and an SMS code, the
 * injected presenter sends the requests, and replies come back through the RegisterSmsView
 * callbacks. initViews hands the presenter this view and the launching intent, then wires text
 * listeners that enable the commit button only while both fields hold text. A reply with error
 * number "1" opens the image-code dialog, whose confirmation retries through onCodeConfirm. Other
 * errors show a confirm dialog, and success starts a 60-second countdown that reveals the
 * voice-code link in its last 30 seconds. A bind result logs the user in and saves them.
 */
package com.garroren.robot.ui.activity.login.reg;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.bean.login.LoginSmsCodeBean;
import com.garroren.robot.bean.login.reg.VCodeBean;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.mvp.account.BindPhonePresenter;
import com.garroren.robot.ui.mvp.view.login.register.RegisterSmsView;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.utils.DialogUtils;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.widget.dialog.ImgCodeDialog;
import com.garroren.robot.widget.dialog.MyConfirmDialog;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;

//补完手机号
public class PatchPhoneActivity extends BaseActivity implements RegisterSmsView, ImgCodeDialog.OnImgCodeConfirmListener {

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
    @BindView(R.id.login_commit)
    Button mLoginCommit;
    @BindView(R.id.voice_code)
    TextView mVoiceCode;
    @BindView(R.id.login_ll_bg)
    LinearLayout mLoginLlBg;

    /**
     * Filled in by PatchPhoneActivity_MembersInjector when injectPresenter runs, then attached to
     * this activity as its view in initViews.
     */
    @Inject
    BindPhonePresenter presenter;
    /**
     * Created once in initViews and reused for every image-code prompt; this activity is its
     * confirmation listener.
     */
    private ImgCodeDialog imgCodeDialog;
    /**
     * Kept in a field so that its own confirm listener can dismiss it; replaced each time an error
     * reply arrives.
     */
    private MyConfirmDialog confirmDialog;

    @Override
    protected void injectPresenter(ActivityComponent activityComponent) {
        activityComponent.injectPatchPhoneActivity(this);
    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.patch_phone_layout;
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    protected void initViews() {
        // The presenter gets the view and the launching intent before any listener below can send
        // a request.
        presenter.attachView(this);
        presenter.init(this, getIntent());
        mPhoneLoginUsername.setHint("请输入正确的手机号");
        mPhoneLoginSms.setHint("请输入收到的手机验证码");
        mPhoneLoginSms.setTextSize(12);
        mPhoneLoginUsername.setTextInputType("phone");
        mPhoneLoginSms.setTextInputType("phone");
        imgCodeDialog = new ImgCodeDialog(PatchPhoneActivity.this);
        imgCodeDialog.setListener(this);
        // The commit button tracks both fields and is enabled only while the number and the code
        // each hold at least one character.
        mPhoneLoginUsername.setTextChangeListener(new DeletableEditTextNoLine.OnEditableChangeListener() {
            @Override
            public void onEditableChanged(Editable edt) {
                if (edt.length() >= 1 && mPhoneLoginSms.getText().length() >= 1) {
                    mLoginCommit.setEnabled(true);
                } else {
                    mLoginCommit.setEnabled(false);
                }
                // 手机号已变更时隐藏语音验证码入口
                if (edt.length() == PRE_FIX && !edt.toString().equals(presenter.getPhone())) {
                    // This runs only when the field holds exactly PRE_FIX (11) characters that
                    // differ from the presenter's phone, so a 10-character partial edit leaves the
                    // link as it was.
                    mVoiceCode.setVisibility(View.GONE);
                }
            }
        });
        mPhoneLoginSms.setTextChangeListener(new DeletableEditTextNoLine.OnEditableChangeListener() {
            @Override
            public void onEditableChanged(Editable edt) {
                // Mirrors the number listener, except that the number needs more than one
                // character here, so with a one-digit number, typing a code keeps commit disabled.
                if (edt.length() >= 1 && mPhoneLoginUsername.getText().length() > 1) {
                    mLoginCommit.setEnabled(true);
                } else {
                    mLoginCommit.setEnabled(false);
                }
            }
        });
    }

    /**
     * Length at which the number field counts as a full phone number for the voice-code check.
     */
    private static final int PRE_FIX = 11;

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.phone_login_sms_but, R.id.login_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_login_sms_but:
                // Passes the field text as typed; the reply is handled in showRegisterSmsCode.
                presenter.requestSmsCode(mPhoneLoginUsername.getText());
                break;
            case R.id.login_commit:
                presenter.bindPhone(mPhoneLoginUsername.getText(), mPhoneLoginSms.getText());
                break;
        }
    }

    /**
     * Counts 60 seconds in 1-second ticks and is started only after a reply without an error
     * number.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left (59500 ms shows 59) and keeps the SMS button disabled for
            // the whole countdown.
            mPhoneLoginSmsBut.setText(millisUntilFinished / 1000 + "秒后可重新获取");
            mPhoneLoginSmsBut.setEnabled(false);
            // From the first tick with fewer than 30 whole seconds left (29999 ms gives 29), the
            // voice-code link is shown.
            if (millisUntilFinished / 1000 < 30) {
                mVoiceCode.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFinish() {
            // At the end the SMS button is re-enabled with empty text, and commit is enabled
            // whatever the fields hold.
            mPhoneLoginSmsBut.setEnabled(true);
            mLoginCommit.setEnabled(true);
            mPhoneLoginSmsBut.setText("");
        }
    };

    @Override
    public void showRegisterSmsCode(LoginSmsCodeBean response) {
        // A null reply or one without data does nothing, not even the message toast.
        if (null != response && null != response.getData()) {
            if (StringUtils.isNotEmpty(response.getMsg())) {
                // Any message is toasted; false keeps the page open.
                showRegisterLoading(response.getMsg(), false);
            }
            if (StringUtils.isNotEmpty(response.getData().getErrorNo())) {
                // Error number "1" asks for an image code: the dialog loads a fresh code before
                // showing, and its confirmation continues in onCodeConfirm.
                if ("1".equals(response.getData().getErrorNo())) {//验证码
                    imgCodeDialog.refreshCode();
                    imgCodeDialog.show();
                } else {
                    // Any other error number shows its message, or an empty one if there is none,
                    // in a dialog that only the confirm choice dismisses.
                    String msg = response.getData().getErrormsg();
                    confirmDialog = DialogUtils.showConfirmDialogWithButton(PatchPhoneActivity.this, "",
                            StringUtils.isEmpty(msg) ? "" : msg, "", new MyConfirmDialog.OnMyConfirmListener() {
                                @Override
                                public void onConfirmClick(boolean isConfirm) {
                                    if (isConfirm) {
                                        confirmDialog.dismiss();
                                    }
                                }
                            });

                }
            } else {
                // No error number counts as success: the voice link is hidden until the countdown
                // passes 30 seconds again, and the timer starts.
                mVoiceCode.setVisibility(View.GONE);
                countDownTimer.start();
            }

        }
    }

    @Override
    public void showRegisterResult(LoginResult response) {
        // Logs in with the returned result and saves it under the phone the presenter holds, not
        // the current field text.
        UserHelper.loginAndSave(this, response, presenter.getPhone(), UserHelper.hash("123456"), true);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before teardown so no later onTick or onFinish touches views of a destroyed
        // activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void showRegisterLoading(String loadingText, boolean close) {
        // Empty text shows no toast.
        if (StringUtils.isNotEmpty(loadingText)) {
            UiUtils.showToast(loadingText);
        }
        if (close) {//关闭当前页面
            finish();
        }
    }

    @Override
    public void onCodeConfirm(String imageCode, VCodeBean useVcodeBean) {
        // Retries the SMS request with the typed image code, the dialog's verification bean and
        // whatever number the field holds now.
        presenter.requestEventId(false, imageCode, "1", mPhoneLoginUsername.getText(), true, useVcodeBean);
    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public Context getContext() {
        return this;
    }

}
