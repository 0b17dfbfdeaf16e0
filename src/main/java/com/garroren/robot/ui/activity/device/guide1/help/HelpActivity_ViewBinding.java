/*
 * Connects HelpActivity's three view fields to views in its layout and later releases them. The
 * constructor looks up each view by ID in source and stores it on the activity. unbind nulls those
 * fields and its own reference to the activity.
 */
package com.garroren.robot.ui.activity.device.guide1.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.robot.R;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    target.mGuideTitlebar = Utils.findRequiredViewAsType(source, R.id.guide_titlebar, "field 'mGuideTitlebar'", AppToolBar.class);
    target.mHelp1Layout = Utils.findRequiredViewAsType(source, R.id.help1_layout, "field 'mHelp1Layout'", RelativeLayout.class);
    target.mHelp2Layout = Utils.findRequiredViewAsType(source, R.id.help2_layout, "field 'mHelp2Layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // A second unbind finds the reference already cleared and throws, so each binding can be
    // released only once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mGuideTitlebar = null;
    target.mHelp1Layout = null;
    target.mHelp2Layout = null;
  }
}
