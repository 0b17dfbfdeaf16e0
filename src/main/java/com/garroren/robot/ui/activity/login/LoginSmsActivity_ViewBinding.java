/*
 * Binds LoginSmsActivity's view fields and click handlers to a root view, and later undoes this.
 * The constructor looks up each required view by id, casts it to the field's type and stores it in
 * the activity. For the five clickable ids it also keeps the view in a private field and installs
 * a debouncing listener that calls onViewClicked. unbind must run only once: it clears the target,
 * every bound field and every click listener.
 */
package com.garroren.robot.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.input.PasswordEditTextNoLine;

public class LoginSmsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null as the marker that the bindings
     * are already cleared.
     */
    private LoginSmsActivity target;
    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    private View viewPhoneLoginSmsBut;
    private View viewLoginCommit;
    private View viewVoiceCode;
    private View viewLoginType;
    private View viewLoginTvByWechat;

    @UiThread
    public LoginSmsActivity_ViewBinding(final LoginSmsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails if the id is missing or the view has the wrong type, and the
        // text argument names the field in that failure.
        target.mCountyCode = Utils.findRequiredViewAsType(source, R.id.county_code, "field 'mCountyCode'", TextView.class);
        target.mPhoneLoginUsername = Utils.findRequiredViewAsType(source, R.id.phone_login_username, "field 'mPhoneLoginUsername'", DeletableEditTextNoLine.class);
        target.mPhoneLoginSms = Utils.findRequiredViewAsType(source, R.id.phone_login_sms, "field 'mPhoneLoginSms'", DeletableEditTextNoLine.class);
        // Clickable views are found first as plain Views so the same reference can be cast into
        // the field and also given the click listener.
        view = Utils.findRequiredView(source, R.id.phone_login_sms_but, "field 'mPhoneLoginSmsBut' and method 'onViewClicked'");
        target.mPhoneLoginSmsBut = Utils.castView(view, R.id.phone_login_sms_but, "field 'mPhoneLoginSmsBut'", Button.class);
        viewPhoneLoginSmsBut = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so one burst of taps reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPhoneLoginLayout = Utils.findRequiredViewAsType(source, R.id.phone_login_layout, "field 'mPhoneLoginLayout'", LinearLayout.class);
        target.mGarrorenCountyCode = Utils.findRequiredViewAsType(source, R.id.garroren_county_code, "field 'mGarrorenCountyCode'", TextView.class);
        target.mGarrorenLoginUsername = Utils.findRequiredViewAsType(source, R.id.garroren_login_username, "field 'mGarrorenLoginUsername'", DeletableEditTextNoLine.class);
        target.mGarrorenLoginPwd = Utils.findRequiredViewAsType(source, R.id.garroren_login_pwd, "field 'mGarrorenLoginPwd'", PasswordEditTextNoLine.class);
        target.mGarrorenLoginLayout = Utils.findRequiredViewAsType(source, R.id.garroren_login_layout, "field 'mGarrorenLoginLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.login_commit, "field 'mLoginCommit' and method 'onViewClicked'");
        target.mLoginCommit = Utils.castView(view, R.id.login_commit, "field 'mLoginCommit'", Button.class);
        viewLoginCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_type, "field 'mLoginType' and method 'onViewClicked'");
        target.mLoginType = Utils.castView(view, R.id.login_type, "field 'mLoginType'", TextView.class);
        viewLoginType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLoginLlBg = Utils.findRequiredViewAsType(source, R.id.login_ll_bg, "field 'mLoginLlBg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.voice_code, "field 'mVoiceCode' and method 'onViewClicked'");
        target.mVoiceCode = Utils.castView(view, R.id.voice_code, "field 'mVoiceCode'", TextView.class);
        viewVoiceCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The WeChat view has no field in the activity; it is bound only for its click handler.
        view = Utils.findRequiredView(source, R.id.login_tv_by_wechat, "method 'onViewClicked'");
        viewLoginTvByWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginSmsActivity target = this.target;
        // A second unbind call throws instead of dereferencing the cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields drops the activity's references to the layout views.
        target.mCountyCode = null;
        target.mPhoneLoginUsername = null;
        target.mPhoneLoginSms = null;
        target.mPhoneLoginSmsBut = null;
        target.mPhoneLoginLayout = null;
        target.mGarrorenCountyCode = null;
        target.mGarrorenLoginUsername = null;
        target.mGarrorenLoginPwd = null;
        target.mGarrorenLoginLayout = null;
        target.mLoginCommit = null;
        target.mLoginType = null;
        target.mLoginLlBg = null;
        target.mVoiceCode = null;

        // Listeners are removed before the references are dropped so the views no longer point
        // back into the activity through onViewClicked.
        viewPhoneLoginSmsBut.setOnClickListener(null);
        viewPhoneLoginSmsBut = null;
        viewLoginCommit.setOnClickListener(null);
        viewLoginCommit = null;
        viewLoginType.setOnClickListener(null);
        viewLoginType = null;
        viewVoiceCode.setOnClickListener(null);
        viewVoiceCode = null;
        viewLoginTvByWechat.setOnClickListener(null);
        viewLoginTvByWechat = null;
    }
}
