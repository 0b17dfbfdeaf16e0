/*
 * Connects LoginActivity's annotated fields to views found under a source view and routes clicks
 * on five of them to onViewClicked. The constructor uses ButterKnife's required lookups, which
 * throw when an id is absent or has the wrong type, and keeps each clickable view so that unbind
 * can detach its listener. unbind nulls the target's fields and listeners and may run only once.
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
import com.garroren.robot.widget.titlebar.AppToolBar;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The target is set to null by unbind; that null is what marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * These references let unbind remove the listeners without looking the views up again.
   */
  private View loginBtnPhoneView;
  private View regUserView;
  private View forgetPwdView;
  private View smsCodeView;
  private View wechatView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AppToolBar.class);
    target.mLoginEtUsername = Utils.findRequiredViewAsType(source, R.id.login_et_username, "field 'mLoginEtUsername'", DeletableEditTextNoLine.class);
    target.mLoginEtPwd = Utils.findRequiredViewAsType(source, R.id.login_et_pwd, "field 'mLoginEtPwd'", PasswordEditTextNoLine.class);
    // The description names both the field and the method, so a missing view reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.login_btn_phone, "field 'mLoginBtnPhone' and method 'onViewClicked'");
    target.mLoginBtnPhone = Utils.castView(view, R.id.login_btn_phone, "field 'mLoginBtnPhone'", Button.class);
    loginBtnPhoneView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the previous one
    // has been handled, which keeps a double tap from sending two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_regUser, "field 'mLoginTvRegUser' and method 'onViewClicked'");
    target.mLoginTvRegUser = Utils.castView(view, R.id.login_tv_regUser, "field 'mLoginTvRegUser'", TextView.class);
    regUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_forget_pwd, "field 'mLoginTvForgetPwd' and method 'onViewClicked'");
    target.mLoginTvForgetPwd = Utils.castView(view, R.id.login_tv_forget_pwd, "field 'mLoginTvForgetPwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_by_smsCode, "field 'mLoginTvBySmsCode' and method 'onViewClicked'");
    target.mLoginTvBySmsCode = Utils.castView(view, R.id.login_tv_by_smsCode, "field 'mLoginTvBySmsCode'", TextView.class);
    smsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_by_wechat, "field 'mLoginTvByWechat' and method 'onViewClicked'");
    target.mLoginTvByWechat = Utils.castView(view, R.id.login_tv_by_wechat, "field 'mLoginTvByWechat'", TextView.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The background layout is only looked up and typed; it gets no click handler.
    target.mLoginLlBg = Utils.findRequiredViewAsType(source, R.id.login_ll_bg, "field 'mLoginLlBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the instance counts as unbound even if a
    // later step throws.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mToolbar = null;
    target.mLoginEtUsername = null;
    target.mLoginEtPwd = null;
    target.mLoginBtnPhone = null;
    target.mLoginTvRegUser = null;
    target.mLoginTvForgetPwd = null;
    target.mLoginTvBySmsCode = null;
    target.mLoginTvByWechat = null;
    target.mLoginLlBg = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener.
    loginBtnPhoneView.setOnClickListener(null);
    loginBtnPhoneView = null;
    regUserView.setOnClickListener(null);
    regUserView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    smsCodeView.setOnClickListener(null);
    smsCodeView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}
