/*
 * Connects GuideStep2Fragment's annotated fields to views under source and routes clicks on
 * step2_but to onViewClicked. Every lookup is required, so a layout without one of these ids fails
 * right away in the constructor. The only listener goes on the button, and unbind removes it after
 * nulling every field. After unbind the object cannot be used again, because target is cleared and
 * a second unbind throws.
 */
package com.garroren.robot.ui.fragment.device.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class GuideStep2Fragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and unbind uses that null to detect a repeated call.
   */
  private GuideStep2Fragment target;

  /**
   * Only the button needs a stored reference, because it is the one view with a listener to remove
   * later.
   */
  private View step2ButView;

  @UiThread
  public GuideStep2Fragment_ViewBinding(final GuideStep2Fragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different class, so the layout
    // must supply seven ids here plus step2_but.
    target.mGuideTitlebar = Utils.findRequiredViewAsType(source, R.id.guide_titlebar, "field 'mGuideTitlebar'", AppToolBar.class);
    target.mDeviceItem2Img = Utils.findRequiredViewAsType(source, R.id.device_item2_img, "field 'mDeviceItem2Img'", SimpleDraweeView.class);
    target.mStep2Title = Utils.findRequiredViewAsType(source, R.id.step2_title, "field 'mStep2Title'", TextView.class);
    target.mStep2Hint1 = Utils.findRequiredViewAsType(source, R.id.step2_hint1, "field 'mStep2Hint1'", TextView.class);
    target.mStep2Hint2 = Utils.findRequiredViewAsType(source, R.id.step2_hint2, "field 'mStep2Hint2'", TextView.class);
    target.mStep2Hint3 = Utils.findRequiredViewAsType(source, R.id.step2_hint3, "field 'mStep2Hint3'", TextView.class);
    // Bound without a listener, so taps on this layout do nothing on this page.
    target.mDeviceItem1Layout = Utils.findRequiredViewAsType(source, R.id.device_item1_layout, "field 'mDeviceItem1Layout'", RelativeLayout.class);
    // Fetched as a plain View because it serves both the mStep2But field and the click method;
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.step2_but, "field 'mStep2But' and method 'onViewClicked'");
    target.mStep2But = Utils.castView(view, R.id.step2_but, "field 'mStep2But'", Button.class);
    step2ButView = view;
    // The debounce filters rapid repeat taps, so one burst of taps does not start several
    // AddDeviceActivity launches.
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
    GuideStep2Fragment target = this.target;
    // Fails on a second call instead of clearing fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before the fields so this object no longer points at the fragment, whatever happens
    // next.
    this.target = null;

    target.mGuideTitlebar = null;
    target.mDeviceItem2Img = null;
    target.mStep2Title = null;
    target.mStep2Hint1 = null;
    target.mStep2Hint2 = null;
    target.mStep2Hint3 = null;
    target.mDeviceItem1Layout = null;
    target.mStep2But = null;

    // Removing the listener releases the anonymous class that holds the fragment through target.
    step2ButView.setOnClickListener(null);
    step2ButView = null;
  }
}
