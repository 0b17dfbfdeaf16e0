/*
 * Connects the annotated fields and click handler of PatchPhoneActivity to views in an inflated
 * layout. The constructor looks up each view by id, fails if one is missing or of the wrong type,
 * and routes clicks on the SMS and commit buttons to onViewClicked. unbind reverses this by
 * nulling every field and clearing both listeners, and it may run only once.
 */
package com.garroren.robot.ui.activity.login.reg;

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

public class PatchPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; being null afterwards is how a second unbind is detected.
   */
  private PatchPhoneActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View phoneLoginSmsButView;

  private View loginCommitView;

  @UiThread
  public PatchPhoneActivity_ViewBinding(final PatchPhoneActivity target, View source) {
    this.target = target;

    target.mCountyCode = Utils.findRequiredViewAsType(source, R.id.county_code, "field 'mCountyCode'", TextView.class);
    target.mPhoneLoginUsername = Utils.findRequiredViewAsType(source, R.id.phone_login_username, "field 'mPhoneLoginUsername'", DeletableEditTextNoLine.class);
    target.mPhoneLoginSms = Utils.findRequiredViewAsType(source, R.id.phone_login_sms, "field 'mPhoneLoginSms'", DeletableEditTextNoLine.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    phoneLoginSmsButView = Utils.findRequiredView(source, R.id.phone_login_sms_but, "field 'mPhoneLoginSmsBut' and method 'onViewClicked'");
    target.mPhoneLoginSmsBut = Utils.castView(phoneLoginSmsButView, R.id.phone_login_sms_but, "field 'mPhoneLoginSmsBut'", Button.class);
    // The debouncing listener drops further clicks until the current one has been released on the
    // main thread, so a quick double tap sends one request.
    phoneLoginSmsButView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mPhoneLoginLayout = Utils.findRequiredViewAsType(source, R.id.phone_login_layout, "field 'mPhoneLoginLayout'", LinearLayout.class);
    loginCommitView = Utils.findRequiredView(source, R.id.login_commit, "field 'mLoginCommit' and method 'onViewClicked'");
    target.mLoginCommit = Utils.castView(loginCommitView, R.id.login_commit, "field 'mLoginCommit'", Button.class);
    loginCommitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mVoiceCode = Utils.findRequiredViewAsType(source, R.id.voice_code, "field 'mVoiceCode'", TextView.class);
    target.mLoginLlBg = Utils.findRequiredViewAsType(source, R.id.login_ll_bg, "field 'mLoginLlBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatchPhoneActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountyCode = null;
    target.mPhoneLoginUsername = null;
    target.mPhoneLoginSms = null;
    target.mPhoneLoginSmsBut = null;
    target.mPhoneLoginLayout = null;
    target.mLoginCommit = null;
    target.mVoiceCode = null;
    target.mLoginLlBg = null;

    // Listeners are cleared so the views stop referencing the activity through them.
    phoneLoginSmsButView.setOnClickListener(null);
    phoneLoginSmsButView = null;
    loginCommitView.setOnClickListener(null);
    loginCommitView = null;
  }
}
