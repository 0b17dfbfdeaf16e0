/*
 * One screen gets and checks an SMS code for a phone number in five modes, chosen by the "type"
 * argument: forgotten password, registration, phone binding, phone change and SMS login. When
 * loading starts it asks MobilePresenter for a picture captcha. The request-code button then sends
 * the phone number with the captcha key and the typed value, and remembers that number. The next
 * button goes on only for that same number. The presenter answers through the RegisterVCodeView
 * callbacks, which show the captcha image, start a 60-second resend countdown, open
 * ModifyPwdFragment or save a login.
 */
package com.garroren.robot.ui.fragment.login.reg;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garroren.library.bean.CommResultBean;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.bean.login.reg.VCodeBean;
import com.garroren.robot.component.FragmentComponent;
import com.garroren.robot.ui.mvp.view.login.register.RegisterVCodeView;
import com.garroren.robot.ui.mvp.account.MobilePresenter;
import com.garroren.robot.ui.mvp.base.BaseFragment;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.titlebar.AppToolBar;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RegFragment extends BaseFragment implements RegisterVCodeView {

    /**
     * setupViews attaches this fragment as the presenter's view and hands it the context, and
     * every callback below depends on that link.
     */
    @Inject
    MobilePresenter presenter;

    @BindView(R.id.title_bar) AppToolBar mTitleBar;
    @BindView(R.id.phone_tv_tip) TextView mPhoneTvTip;
    @BindView(R.id.login_et_phone) DeletableEditTextNoLine mLoginEtPhone;
    @BindView(R.id.login_et_pic_vercode) DeletableEditTextNoLine mLoginEtPicVercode;
    @BindView(R.id.login_iv_pic_code) ImageView mLoginIvPicCode;
    @BindView(R.id.login_et_code) DeletableEditTextNoLine mLoginEtCode;
    @BindView(R.id.login_btn_req_code) Button mLoginBtnReqCode;
    @BindView(R.id.login_btn_next) Button mLoginBtnNext;
    @BindView(R.id.user_agreement) TextView mUserAgreement;
    @BindView(R.id.user_agreement_layout) LinearLayout mUserAgreementLayout;

    private String type; //字符串类型：找回密码：forget_pwd,注册：reg,绑定手机号：bind_phone,更新手机号：update_phone,短信登录：page_login_sms
    /**
     * Read from the "PAONE_NUM" argument key. When it is non-empty it prefills the phone input.
     */
    private String phone;
    /**
     * Used only in bind_phone mode, where it is sent as "union_id". It is null when the argument
     * is absent.
     */
    private String unionId;
    /**
     * The phone input as it was at the last SMS code request. The next button refuses to continue
     * while this is empty or differs from the current input, so a code can't be submitted for a
     * different number.
     */
    private String requestPhone;

    /**
     * Runs for 60 seconds in 1-second ticks. Each tick shows whole seconds left by integer
     * division, so 42,500 ms reads "42s", and keeps the request button disabled. onFinish
     * re-enables both the request and next buttons.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisFinished) {
            mLoginBtnReqCode.setText("验证码(" + millisFinished / 1000 + "s)");
            mLoginBtnReqCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            mLoginBtnReqCode.setEnabled(true);
            mLoginBtnNext.setEnabled(true);
            mLoginBtnReqCode.setText("获取验证码");
        }
    };

    @Override protected void injectPresenter(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override public void initInjectorData() {
        super.initInjectorData();

        // getArguments() returns null for a fragment started without arguments, which would throw
        // NullPointerException here.
        type = getArguments().getString("type");
        phone = getArguments().getString("PAONE_NUM");
        unionId = getArguments().getString("union_id");
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_reg;
    }

    @Override protected void initViews() {
        setupViews();
        setupTextListeners();

    }

    @Override protected void initListeners() {
        applyToolbarStyle(mTitleBar, R.color.white);
        mTitleBar.setTitleContent(getPageName());
        mTitleBar.setBackgroundResource(R.color.white);
        mTitleBar.setBackText("");
    }

    @Override public void loadData() {
        super.loadData();
        // Loads the first captcha image right away. Without it the picture-code field has nothing
        // to match and requesting an SMS code can't succeed.
        requestVerifyCode();
    }

    private void setupViews() {
        presenter.attachView(this);
        presenter.setContext(getContext());

        mLoginEtCode.setTextInputType("verifycode");
        mLoginEtCode.setText("");
        mLoginEtCode.setHint(R.string.login_verifycode_hint);

        mLoginEtPicVercode.setTextInputType("piccode");
        mLoginEtPicVercode.setHint(R.string.login_piccode_hint);

        mLoginEtPhone.setTextInputType("phone");
        mLoginEtPhone.setHint(R.string.login_phone_hint);
        if (StringUtils.isNotEmpty(phone)) {
            mLoginEtPhone.setText(phone);
        }

        // Only the labels and visibility change per mode. The requests themselves branch on type
        // again in requestVerifyCode and onViewClicked.
        if ("page_login_sms".equals(type)) {
            mLoginBtnNext.setText("登录");
        }

        if ("reg".equals(type)) {
            mUserAgreementLayout.setVisibility(View.VISIBLE);
        }
        if ("bind_phone".equals(type)) {
            mPhoneTvTip.setVisibility(View.VISIBLE);
            mPhoneTvTip.setText("为了给您更好的服务，请绑定手机");
        }

    }

    private void setupTextListeners() {

        // The three listeners re-check all three fields whenever one changes, and each listener
        // applies its own rule to the field it watches.
        mLoginEtPhone.setTextChangeListener(new DeletableEditTextNoLine.OnEditableChangeListener() {
            @Override public void onEditableChanged(Editable editable) {
                if (editable.length() >= 1 && mLoginEtCode.getText().length() != 0
                    && mLoginEtPicVercode.getText().length() != 0) {
                    mLoginBtnNext.setEnabled(true);
                } else {
                    mLoginBtnNext.setEnabled(false);
                }
            }
        });

        mLoginEtCode.setTextChangeListener(new DeletableEditTextNoLine.OnEditableChangeListener() {
            @Override public void onEditableChanged(Editable editable) {
                // The SMS code must be at least 4 characters, e.g. "123" keeps next disabled and
                // "1234" enables it if the other two fields are filled.
                if (editable.length() >= 4 && mLoginEtPhone.getText().length() >= 1
                    && mLoginEtPicVercode.getText().length() != 0) {
                    mLoginBtnNext.setEnabled(true);
                } else {
                    mLoginBtnNext.setEnabled(false);
                }
            }
        });

        mLoginEtPicVercode.setTextChangeListener(
            new DeletableEditTextNoLine.OnEditableChangeListener() {
                @Override public void onEditableChanged(Editable editable) {
                    // The picture code must be exactly 4 characters, so typing a fifth character
                    // disables next again.
                    if (editable.length() == 4 && mLoginEtPhone.getText().length() >= 1
                        && mLoginEtCode.getText().length() != 0) {
                        mLoginBtnNext.setEnabled(true);
                    } else {
                        mLoginBtnNext.setEnabled(false);
                    }
                }
            });
    }

    /**
     * Each mode sends a different "type" value and presenter method. A null or unknown type sends
     * nothing, so no captcha image is shown.
     */
    private void requestVerifyCode() {
        Map<String, String> map = new HashMap<>();
        if ("forget_pwd".equals(type)) {
            map.put("type", "");
            presenter.refreshForgetCaptcha(map);
        } else if ("reg".equals(type)) {
            map.put("type", "");
            presenter.refreshRegisterCaptcha(map);
        } else if ("bind_phone".equals(type)) {
            map.put("type", "binding");
            presenter.refreshCaptcha(map);
        } else if ("update_phone".equals(type)) {
            map.put("type", "mobile");
            presenter.refreshCaptcha(map);
        } else if ("page_login_sms".equals(type)) {
            map.put("type", "");
            presenter.refreshSessionCaptcha(map);
        }
    }

    /**
     * Gives the toolbar title for the current mode, or an empty string for a null or unknown type.
     */
    @Override protected String getPageName() {
        if ("forget_pwd".equals(type)) {
            return "找回密码";
        } else if ("reg".equals(type)) {
            return "注册";
        } else if ("bind_phone".equals(type)) {
            return "绑定手机";
        } else if ("update_phone".equals(type)) {
            return "更改手机";
        } else if ("page_login_sms".equals(type)) {
            return "短信登录";
        }
        return "";
    }

    @OnClick({
        R.id.login_btn_req_code,
        R.id.login_btn_next,
        R.id.login_iv_pic_code,
        R.id.user_agreement
    }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn_req_code:
                // Sending an SMS code first needs a phone number that passes the presenter's check
                // and a picture code of at least 4 characters.
                if (!presenter.checkPhoneNumber(mLoginEtPhone.getText())) {
                    UiUtils.showToast(_mActivity, getString(R.string.error_phonenum_format));
                    break;
                }
                if (StringUtils.length(mLoginEtPicVercode.getText()) < 4) {
                    UiUtils.showToast(_mActivity, "图形验证码不正确！");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // The key ties the typed captcha value to the captcha image the presenter loaded
                // last.
                map.put("captcha_key", presenter.getVCodeBean().getData().getKey());
                map.put("captcha_value", mLoginEtPicVercode.getText());
                map.put("mobile", mLoginEtPhone.getText());
                // Recorded before the mode dispatch, whatever the server later answers. The next
                // button compares against this value.
                requestPhone = mLoginEtPhone.getText();
                if ("forget_pwd".equals(type)) {
                    map.put("type", "");
                    presenter.requestForgetSmsCode(map);
                } else if ("reg".equals(type)) {
                    map.put("type", "");
                    presenter.requestRegisterSmsCode(map);
                } else if ("bind_phone".equals(type)) {
                    map.put("type", "binding");
                    // bind_phone and update_phone use the same presenter call and differ only in
                    // the "type" value, "binding" versus "mobile".
                    presenter.requestUpdateMobileSmsCode(map);
                } else if ("update_phone".equals(type)) {
                    map.put("type", "mobile");
                    presenter.requestUpdateMobileSmsCode(map);
                } else if ("page_login_sms".equals(type)) {
                    map.put("type", "");
                    presenter.requestSessionSmsCode(map);
                }

                break;
            case R.id.login_btn_next:
                // Checks run in this order: phone present, SMS code of at least 4 characters, a
                // code requested, and the same phone as that request. The first failure shows its
                // toast and stops.
                if (!UserHelper.hasContent(mLoginEtPhone.getText())) {
                    UiUtils.showToast(_mActivity, getString(R.string.error_phonenum_format));
                    break;
                }
                if (StringUtils.length(mLoginEtCode.getText()) < 4) {
                    UiUtils.showToast(_mActivity, "短信验证码格式不正确！");
                    return;
                }
                if (StringUtils.isEmpty(requestPhone)) {
                    UiUtils.showToast("请先获取手机验证码");
                    return;
                }

                if (!requestPhone.equals(mLoginEtPhone.getText())) {
                    UiUtils.showToast(_mActivity, "手机号和获取验证码时的手机号不一致！");
                    return;
                }

                // bind_phone, update_phone and page_login_sms each send mobile and sms_code to
                // their own presenter method. Only bind_phone adds union_id.
                if ("bind_phone".equals(type)) {
                    Map<String, String> bindMap = new HashMap<>();
                    bindMap.put("mobile", mLoginEtPhone.getText());
                    bindMap.put("sms_code", mLoginEtCode.getText());
                    bindMap.put("union_id", unionId);
                    presenter.bindMobile(bindMap);

                } else if ("update_phone".equals(type)) {
                    Map<String, String> bindMap = new HashMap<>();
                    bindMap.put("mobile", mLoginEtPhone.getText());
                    bindMap.put("sms_code", mLoginEtCode.getText());
                    presenter.updateMobile(bindMap);
                } else if ("page_login_sms".equals(type)) {
                    Map<String, String> bindMap = new HashMap<>();
                    bindMap.put("mobile", mLoginEtPhone.getText());
                    bindMap.put("sms_code", mLoginEtCode.getText());
                    presenter.loginBySms(bindMap);

                } else {
                    // forget_pwd and reg first verify the number and code, with type "forget" or
                    // "registration". Any other type reaching this branch sends no "type" entry.
                    Map<String, String> codeMap = new HashMap<>();
                    codeMap.put("mobile", mLoginEtPhone.getText());
                    codeMap.put("sms_code", mLoginEtCode.getText());
                    if ("forget_pwd".equals(type)) {
                        codeMap.put("type", "forget");
                    } else if ("reg".equals(type)) {
                        codeMap.put("type", "registration");
                    }
                    presenter.checkMobileAndCode(codeMap);
                }

                break;
            case R.id.login_iv_pic_code:
                // Tapping the captcha image loads a new one, using the same mode rules as the
                // first load.
                requestVerifyCode();
                break;
            case R.id.user_agreement:
                presenter.openUserAgreement();
                break;
        }
    }

    /**
     * Shows msg as a toast when it is non-empty. When needExit is true it also finishes the host
     * activity, closing the whole flow.
     */
    @Override public void showRegisterVCodeLoading(String msg, boolean needExit) {
        if (StringUtils.isNotEmpty(msg)) {
            UiUtils.showToast(msg);
        }
        if (needExit) {
            getActivity().finish();
        }
    }

    @Override public void showRegisterVCode(VCodeBean vCodeBean) {
        // The image comes from the presenter's getCaptchaBitmap. The vCodeBean argument is not
        // read.
        mLoginIvPicCode.setImageBitmap(presenter.getCaptchaBitmap());
    }

    @Override public void showRegisterCommResult(CommResultBean bean) {
        if (StringUtils.isNotEmpty(bean.getMsg())) {
            showRegisterVCodeLoading(bean.getMsg(), false);
        }

        // Next stays disabled until the countdown ends, even if all fields are already filled, and
        // onFinish enables it again.
        mLoginBtnNext.setEnabled(false);
        countDownTimer.start();
    }

    @Override public void showRegisterCommError(CommResultBean bean) {
        // Passes phone, SMS code and mode to ModifyPwdFragment under the keys "phone",
        // "phone_vcode" and "type".
        ModifyPwdFragment fragment = new ModifyPwdFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", mLoginEtPhone.getText());
        bundle.putString("phone_vcode", mLoginEtCode.getText());
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        start(fragment);
    }

    @Override public void showRegisterLoginResult(LoginResult loginResult) {
        // Saves the login through UserHelper using the phone number currently in the input, the
        // same as showRegisterAutoLogin.
        UserHelper.loginAndSave(getActivity(), loginResult, mLoginEtPhone.getText(),
            UserHelper.hash("123456"), true);
    }

    @Override public void showRegisterCommRetry(CommResultBean bean) {
        // Shows the message, if any, and always closes the host activity.
        showRegisterVCodeLoading(bean.getMsg(), true);
    }

    @Override public void onLoadFinished() {

    }

    @Override public void showRegisterAutoLogin(LoginResult loginResult) {

        UserHelper.loginAndSave(getActivity(), loginResult, mLoginEtPhone.getText(),
            UserHelper.hash("123456"), true);
    }

    @Override public void onNoMoreData() {
        // Reloads the captcha only when the presenter reports that an SMS send is in progress.
        if (presenter.isSendingSms()) {
            requestVerifyCode();
        }
    }

    @Override public void onDestroyView() {
        // Cancelled before the view is torn down, so no later tick or onFinish touches buttons
        // whose bindings have been cleared.
        countDownTimer.cancel();
        super.onDestroyView();
    }
}
