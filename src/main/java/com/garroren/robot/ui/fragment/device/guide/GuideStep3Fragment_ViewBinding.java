/*
 * Connects GuideStep3Fragment's annotated fields, including the two custom input widgets, to views
 * under source. It routes clicks on step3_but to onViewClicked, which submits the password. Every
 * lookup is required and type-checked, so a missing or mistyped view fails in the constructor.
 * unbind runs once: it nulls every field, then removes the button's listener.
 */
package com.garroren.robot.ui.fragment.device.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.input.PasswordEditTextNoLine;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class GuideStep3Fragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this to reject a repeated call.
   */
  private GuideStep3Fragment target;

  /**
   * The button is the only view with a listener, so it is the only one whose reference is kept.
   */
  private View step3ButView;

  @UiThread
  public GuideStep3Fragment_ViewBinding(final GuideStep3Fragment target, View source) {
    this.target = target;

    View view;
    target.mGuideTitlebar = Utils.findRequiredViewAsType(source, R.id.guide_titlebar, "field 'mGuideTitlebar'", AppToolBar.class);
    target.mStep3WifiImg = Utils.findRequiredViewAsType(source, R.id.step3_wifi_img, "field 'mStep3WifiImg'", ImageView.class);
    // The type check here requires the layout to use DeletableEditTextNoLine for this id, and the
    // same goes for PasswordEditTextNoLine on the next line.
    target.mStep3WifiName = Utils.findRequiredViewAsType(source, R.id.step3_wifi_name, "field 'mStep3WifiName'", DeletableEditTextNoLine.class);
    target.mStep3WifiPwd = Utils.findRequiredViewAsType(source, R.id.step3_wifi_pwd, "field 'mStep3WifiPwd'", PasswordEditTextNoLine.class);
    target.mDeviceItem1Layout = Utils.findRequiredViewAsType(source, R.id.device_item1_layout, "field 'mDeviceItem1Layout'", RelativeLayout.class);
    // Fetched untyped because the view serves both the mStep3But field and the click method;
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.step3_but, "field 'mStep3But' and method 'onViewClicked'");
    target.mStep3But = Utils.castView(view, R.id.step3_but, "field 'mStep3But'", Button.class);
    step3ButView = view;
    // The debounce ignores a second click in quick succession, which limits duplicate password
    // submissions.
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
    GuideStep3Fragment target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mGuideTitlebar = null;
    target.mStep3WifiImg = null;
    target.mStep3WifiName = null;
    target.mStep3WifiPwd = null;
    target.mDeviceItem1Layout = null;
    target.mStep3But = null;

    // Removing the listener drops the anonymous class that keeps a reference to the fragment.
    step3ButView.setOnClickListener(null);
    step3ButView = null;
  }
}
