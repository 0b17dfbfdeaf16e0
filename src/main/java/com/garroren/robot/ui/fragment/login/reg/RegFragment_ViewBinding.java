/*
 * Connects RegFragment's view fields to views under the given layout root and sends clicks on the
 * captcha image, request-code button, next button and agreement link to onViewClicked. Every
 * lookup is required, so a layout missing any of these ids fails in the constructor, and the
 * message names the field. The four clickable views are kept so unbind can remove their listeners.
 * unbind works once, and a second call throws IllegalStateException.
 */
package com.garroren.robot.ui.fragment.login.reg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class RegFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it to detect a repeat call.
   */
  private RegFragment target;

  /**
   * This and the three View fields below are held only so unbind can detach their click listeners.
   */
  private View picCodeView;

  private View reqCodeView;

  private View nextView;

  private View userAgreementView;

  @UiThread
  public RegFragment_ViewBinding(final RegFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolBar.class);
    target.mPhoneTvTip = Utils.findRequiredViewAsType(source, R.id.phone_tv_tip, "field 'mPhoneTvTip'", TextView.class);
    target.mLoginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'mLoginEtPhone'", DeletableEditTextNoLine.class);
    target.mLoginEtPicVercode = Utils.findRequiredViewAsType(source, R.id.login_et_pic_vercode, "field 'mLoginEtPicVercode'", DeletableEditTextNoLine.class);
    // A single lookup serves both the field and the click listener. castView then checks the view
    // is an ImageView, and the description names both uses.
    view = Utils.findRequiredView(source, R.id.login_iv_pic_code, "field 'mLoginIvPicCode' and method 'onViewClicked'");
    target.mLoginIvPicCode = Utils.castView(view, R.id.login_iv_pic_code, "field 'mLoginIvPicCode'", ImageView.class);
    picCodeView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick, and
    // all four clickable views use the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLoginEtCode = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'mLoginEtCode'", DeletableEditTextNoLine.class);
    view = Utils.findRequiredView(source, R.id.login_btn_req_code, "field 'mLoginBtnReqCode' and method 'onViewClicked'");
    target.mLoginBtnReqCode = Utils.castView(view, R.id.login_btn_req_code, "field 'mLoginBtnReqCode'", Button.class);
    reqCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_next, "field 'mLoginBtnNext' and method 'onViewClicked'");
    target.mLoginBtnNext = Utils.castView(view, R.id.login_btn_next, "field 'mLoginBtnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "field 'mUserAgreement' and method 'onViewClicked'");
    target.mUserAgreement = Utils.castView(view, R.id.user_agreement, "field 'mUserAgreement'", TextView.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mUserAgreementLayout = Utils.findRequiredViewAsType(source, R.id.user_agreement_layout, "field 'mUserAgreementLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegFragment target = this.target;
    // Throws when the bindings were already cleared, so a double unbind is reported rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Drops the fragment's references to the old view tree. Fragment code that touches these
    // fields afterwards gets a NullPointerException.
    target.mTitleBar = null;
    target.mPhoneTvTip = null;
    target.mLoginEtPhone = null;
    target.mLoginEtPicVercode = null;
    target.mLoginIvPicCode = null;
    target.mLoginEtCode = null;
    target.mLoginBtnReqCode = null;
    target.mLoginBtnNext = null;
    target.mUserAgreement = null;
    target.mUserAgreementLayout = null;

    // Removes each listener before dropping the reference, so the views can no longer call back
    // into the fragment.
    picCodeView.setOnClickListener(null);
    picCodeView = null;
    reqCodeView.setOnClickListener(null);
    reqCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
