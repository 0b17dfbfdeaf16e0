/*
 * Collects a new password twice for a phone number and submits it either as a password reset or as
 * a registration, depending on the type argument. Phone, SMS code and type come from the fragment
 * arguments, and the title, button state and request all depend on them. Both fields must reach
 * six characters before the submit button enables. On click, each value is checked with
 * UserHelper.isValidPassword and the two are compared, then a hashed password is sent through
 * AccountPresenter, whose results come back through the RegisterLoginView callbacks.
 */
package com.garroren.robot.ui.fragment.login.reg;

import android.os.Bundle;
import android.text.Editable;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.library.util.TextUtils2;
import com.garroren.robot.R;
import com.garroren.robot.component.FragmentComponent;
import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.ui.mvp.account.AccountPresenter;
import com.garroren.robot.ui.mvp.view.login.register.RegisterLoginView;
import com.garroren.robot.ui.mvp.base.BaseFragment;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.titlebar.AppToolBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码的Fragment
 */

public class ModifyPwdFragment extends BaseFragment implements RegisterLoginView {
    /**
     * Set by fragmentComponent.inject in injectPresenter; it must be non-null before setupViews
     * attaches this view to it.
     */
    AccountPresenter presenter;
    private String phone;
    private String phoneVcode;
    /**
     * Either forget_pwd or reg selects the title and the request; any other value gives an empty
     * title and makes a submit click send nothing.
     */
    private String type;
    @BindView(R.id.title_bar)
    AppToolBar mTitleBar;
    @BindView(R.id.phone_tv_tip)
    TextView mPhoneTvTip;
    @BindView(R.id.findpwd_tv_phone_num)
    TextView mFindpwdTvPhoneNum;
    @BindView(R.id.login_et_pwd1)
    DeletableEditTextNoLine mLoginEtPwd1;
    @BindView(R.id.login_et_pwd2)
    DeletableEditTextNoLine mLoginEtPwd2;
    @BindView(R.id.password_tv_tip)
    TextView mPasswordTvTip;
    @BindView(R.id.login_btn_modify)
    Button mLoginBtnModify;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_pwd;
    }

    @Override
    protected void injectPresenter(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void initInjectorData() {
        super.initInjectorData();
        // Arguments must be set, because a null bundle from getArguments() throws here; keys that
        // are missing leave the fields null.
        Bundle bundle = getArguments();
        phone = bundle.getString("phone");
        phoneVcode = bundle.getString("phone_vcode");
        type = bundle.getString("type");
    }

    @Override
    protected void initViews() {
        setupViews();
        setTextListeners();
    }

    @Override
    protected void initListeners() {
        // Relies on type having been read by initInjectorData; otherwise getPageName returns an
        // empty string.
        mTitleBar.setTitleContent(getPageName());
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
    }

    @Override
    protected String getPageName() {
        if ("forget_pwd".equals(type)) {
            return "找回密码";
        } else if ("reg".equals(type)) {
            return "注册";
        }
        return "";
    }

    private void setupViews() {
        // Attaching first lets the presenter's callbacks, such as showRegisterLogin, reach this
        // fragment.
        presenter.attachView(this);
        presenter.setContext(getContext());
        setHasOptionsMenu(false);
        mPhoneTvTip.setText("请设置登录密码，方便您以后使用");
        mLoginEtPwd2.setTextInputType("password");
        mLoginEtPwd1.setTextInputType("password");
        mLoginEtPwd1.setHint("6-16位数字和字母的组合");
        mFindpwdTvPhoneNum.setText(phone);
    }

    private void setTextListeners() {

        mLoginEtPwd1.setTextChangeListener(new DeletableEditTextNoLine.OnEditableChangeListener() {
            @Override
            public void onEditableChanged(Editable editable) {
                // The button enables only when both fields hold at least six characters; with
                // lengths 6 and 5 it stays disabled until the second field gets one more. The
                // upper limit and the character rules are left to isValidPassword on click.
                if (editable.length() >= 6 && mLoginEtPwd1.getText().length() >= 6
                        && mLoginEtPwd2.getText().length() >= 6) {
                    mLoginBtnModify.setEnabled(true);
                } else {
                    mLoginBtnModify.setEnabled(false);
                }
            }
        });

        mLoginEtPwd2.setTextChangeListener(new DeletableEditTextNoLine.OnEditableChangeListener() {
            @Override
            public void onEditableChanged(Editable editable) {
                if (editable.length() >= 6 && mLoginEtPwd2.getText().length() >= 6
                        && mLoginEtPwd1.getText().length() >= 6) {
                    mLoginBtnModify.setEnabled(true);
                } else {
                    mLoginBtnModify.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public void onLoadFinished() {

    }


    @OnClick(R.id.login_btn_modify)
    public void onViewClicked() {
        // The checks run in order: each field's validity, then equality. The first failure shows a
        // toast and returns without sending a request.
        if (!UserHelper.isValidPassword(mLoginEtPwd1.getText())) {
            //密码不符合规定时提示
            UiUtils.showToast(_mActivity, TextUtils2.getFormattedString(getContext(), R.string.reg_pwd_hint));
            return;
        } else if (!UserHelper.isValidPassword(mLoginEtPwd2.getText())){
            //密码不符合规定时提示
            UiUtils.showToast(_mActivity, TextUtils2.getFormattedString(getContext(), R.string.reg_pwd_hint));
            return;
        }
        if (!mLoginEtPwd1.getText().equals(mLoginEtPwd2.getText())) {
            UiUtils.showToast(_mActivity, "两次输入密码不一致！");
            return;
        }

        // 发送网络请求
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("sms_code", phoneVcode);
        // The second field's text is hashed with UserHelper.hash and sent in place of the plain
        // password.
        params.put("password", UserHelper.hash(mLoginEtPwd2.getText()));

        if ("forget_pwd".equals(type)) {
            presenter.forgetPassword(params);
        } else if ("reg".equals(type)) {
            presenter.register(params);
        }

    }

    @Override
    public void showRegisterLogin(LoginResult registerLogin) {
        LogUtils.debug("找回密码成功！！！");
        showToast("修改密码成功");
        _mActivity.finish();
    }

    /**
     * Saves the returned result with the phone and the hash of the second field via
     * UserHelper.saveLoginInfo, then starts RegSuccFragment.
     */
    @Override
    public void showRegisterError(LoginResult error) {
        LogUtils.debug("注册成功...");
        //保存账号信息
        UserHelper.saveLoginInfo(getActivity(), error, phone,
                UserHelper.hash(mLoginEtPwd2.getText()), false);

        //跳转到注册成功界面
        start(new RegSuccFragment());
    }

    //显示Toast
    public void showToast(String msg) {
        // Empty messages are skipped.
        if (StringUtils.isNotEmpty(msg)) {
            UiUtils.showToast(msg);
        }
    }
}
