/*
 * Binds the ModifyPwdFragment layout's views to the fragment's fields by id and wires the submit
 * button to onViewClicked(). unbind clears those fields, removes the button's listener and drops
 * the target, so it can run only once per binding.
 */
package com.garroren.robot.ui.fragment.login.reg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.titlebar.AppToolBar;

/**
 * ModifyPwdFragment的视图绑定控制器
 */

public class ModifyPwdFragment_ViewBinding implements Unbinder {
    private ModifyPwdFragment target;
    /**
     * Kept only so unbind can remove the click listener set on the submit button.
     */
    private View viewLoginBtnModify;

    /**
     * The lookups throw IllegalStateException naming the field when a view is missing from source
     * or has the wrong type.
     */
    @UiThread
    public ModifyPwdFragment_ViewBinding(final ModifyPwdFragment target, View source) {
        this.target = target;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolBar.class);
        target.mPhoneTvTip = Utils.findRequiredViewAsType(source, R.id.phone_tv_tip, "field 'mPhoneTvTip'", TextView.class);
        target.mFindpwdTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.findpwd_tv_phone_num, "field 'mFindpwdTvPhoneNum'", TextView.class);
        target.mLoginEtPwd1 = Utils.findRequiredViewAsType(source, R.id.login_et_pwd1, "field 'mLoginEtPwd1'", DeletableEditTextNoLine.class);
        target.mLoginEtPwd2 = Utils.findRequiredViewAsType(source, R.id.login_et_pwd2, "field 'mLoginEtPwd2'", DeletableEditTextNoLine.class);
        target.mPasswordTvTip = Utils.findRequiredViewAsType(source, R.id.password_tv_tip, "field 'mPasswordTvTip'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.login_btn_modify, "field 'mLoginBtnModify' and method 'onViewClicked'");
        target.mLoginBtnModify = Utils.castView(view, R.id.login_btn_modify, "field 'mLoginBtnModify'", Button.class);
        viewLoginBtnModify = view;
        // The debounced listener calls the no-argument onViewClicked, matching the fragment's
        // @OnClick handler, which takes no view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPwdFragment target = this.target;
        // Nulling target before clearing makes a second unbind throw rather than repeat the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mPhoneTvTip = null;
        target.mFindpwdTvPhoneNum = null;
        target.mLoginEtPwd1 = null;
        target.mLoginEtPwd2 = null;
        target.mPasswordTvTip = null;
        target.mLoginBtnModify = null;

        // Removing the listener breaks the reference from the button back to the fragment, which
        // the anonymous listener holds.
        viewLoginBtnModify.setOnClickListener(null);
        viewLoginBtnModify = null;
    }
}
