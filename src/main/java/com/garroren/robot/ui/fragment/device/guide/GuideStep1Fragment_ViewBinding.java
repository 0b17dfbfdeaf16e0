/*
 * Connects GuideStep1Fragment's annotated view fields to views in an inflated layout and later
 * disconnects them. The constructor finds each id under source, checks its type, and stores it in
 * the fragment. It also puts a debouncing click listener on device_item1_layout that calls
 * onViewClicked. unbind reverses this exactly once, clearing the fields and the listener.
 */
package com.garroren.robot.ui.fragment.device.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class GuideStep1Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null marks the binding as spent, so a second unbind throws.
   */
  private GuideStep1Fragment target;

  /**
   * Kept only so unbind can remove the click listener that the constructor put on it.
   */
  private View deviceItem1LayoutView;

  @UiThread
  public GuideStep1Fragment_ViewBinding(final GuideStep1Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class, and the
    // quoted description names the field in that error.
    target.mGuideTitlebar = Utils.findRequiredViewAsType(source, R.id.guide_titlebar, "field 'mGuideTitlebar'", AppToolBar.class);
    target.mDeviceItem1Img = Utils.findRequiredViewAsType(source, R.id.device_item1_img, "field 'mDeviceItem1Img'", SimpleDraweeView.class);
    target.mDeviceItem1Name = Utils.findRequiredViewAsType(source, R.id.device_item1_name, "field 'mDeviceItem1Name'", TextView.class);
    // Fetched as a plain View first because the same view backs both the field and the click
    // method; castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.device_item1_layout, "field 'mDeviceItem1Layout' and method 'onViewClicked'");
    target.mDeviceItem1Layout = Utils.castView(view, R.id.device_item1_layout, "field 'mDeviceItem1Layout'", RelativeLayout.class);
    deviceItem1LayoutView = view;
    // DebouncingOnClickListener ignores a second click that comes in quick succession, which
    // limits duplicate launches of AddDeviceActivity.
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
    GuideStep1Fragment target = this.target;
    // A repeated call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mGuideTitlebar = null;
    target.mDeviceItem1Img = null;
    target.mDeviceItem1Name = null;
    target.mDeviceItem1Layout = null;

    // Removing the listener drops the anonymous class that keeps a reference to target.
    deviceItem1LayoutView.setOnClickListener(null);
    deviceItem1LayoutView = null;
  }
}
