/*
 * Connects GuideBTStep1Fragment's annotated fields to views found under the given root view, and
 * routes clicks on the device entry layout to onViewClicked. The constructor fills the fields and
 * attaches the listener. unbind clears both, and it may run only once for each binding object.
 */
package com.garroren.robot.ui.fragment.device.guide1;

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

public class GuideBTStep1Fragment_ViewBinding implements Unbinder {
  private GuideBTStep1Fragment target;

  private View deviceItem1LayoutView;

  @UiThread
  public GuideBTStep1Fragment_ViewBinding(final GuideBTStep1Fragment target, View source) {
    this.target = target;

    View view;
    target.mGuideTitlebar = Utils.findRequiredViewAsType(source, R.id.guide_titlebar, "field 'mGuideTitlebar'", AppToolBar.class);
    target.mDeviceItem1Img = Utils.findRequiredViewAsType(source, R.id.device_item1_img, "field 'mDeviceItem1Img'", SimpleDraweeView.class);
    target.mDeviceItem1Name = Utils.findRequiredViewAsType(source, R.id.device_item1_name, "field 'mDeviceItem1Name'", TextView.class);
    // The device layout is looked up once and kept in deviceItem1LayoutView. unbind needs that
    // same view to remove the click listener after the fragment's own field has been set to null.
    view = Utils.findRequiredView(source, R.id.device_item1_layout, "field 'mDeviceItem1Layout' and method 'onViewClicked'");
    target.mDeviceItem1Layout = Utils.castView(view, R.id.device_item1_layout, "field 'mDeviceItem1Layout'", RelativeLayout.class);
    deviceItem1LayoutView = view;
    // DebouncingOnClickListener ignores further taps that arrive before it re-enables itself on
    // the main thread, so a quick double tap does not start step two twice.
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
    GuideBTStep1Fragment target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind exactly
    // once.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mGuideTitlebar = null;
    target.mDeviceItem1Img = null;
    target.mDeviceItem1Name = null;
    target.mDeviceItem1Layout = null;

    deviceItem1LayoutView.setOnClickListener(null);
    deviceItem1LayoutView = null;
  }
}
