/*
 * Binds GuideBTStep2Fragment's eight view fields to views under the given root view, checking the
 * type of each, and wires the step-two button to onViewClicked. unbind reverses this: it clears
 * every field, detaches the button's listener, and refuses a second call.
 */
package com.garroren.robot.ui.fragment.device.guide1;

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

public class GuideBTStep2Fragment_ViewBinding implements Unbinder {
  private GuideBTStep2Fragment target;

  private View step2ButView;

  @UiThread
  public GuideBTStep2Fragment_ViewBinding(final GuideBTStep2Fragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception that names the field if the id is missing from the layout or
    // the view has a different type. A layout edit that drops one of these ids therefore fails
    // here, at binding time.
    target.mGuideTitlebar = Utils.findRequiredViewAsType(source, R.id.guide_titlebar, "field 'mGuideTitlebar'", AppToolBar.class);
    target.mDeviceItem2Img = Utils.findRequiredViewAsType(source, R.id.device_item2_img, "field 'mDeviceItem2Img'", SimpleDraweeView.class);
    target.mStep2Title = Utils.findRequiredViewAsType(source, R.id.step2_title, "field 'mStep2Title'", TextView.class);
    target.mStep2Hint1 = Utils.findRequiredViewAsType(source, R.id.step2_hint1, "field 'mStep2Hint1'", TextView.class);
    target.mStep2Hint2 = Utils.findRequiredViewAsType(source, R.id.step2_hint2, "field 'mStep2Hint2'", TextView.class);
    target.mStep2Hint3 = Utils.findRequiredViewAsType(source, R.id.step2_hint3, "field 'mStep2Hint3'", TextView.class);
    target.mDeviceItem1Layout = Utils.findRequiredViewAsType(source, R.id.device_item1_layout, "field 'mDeviceItem1Layout'", RelativeLayout.class);
    // The button is fetched as a plain View first, so one reference serves both the typed
    // mStep2But field and the listener kept in step2ButView.
    view = Utils.findRequiredView(source, R.id.step2_but, "field 'mStep2But' and method 'onViewClicked'");
    target.mStep2But = Utils.castView(view, R.id.step2_but, "field 'mStep2But'", Button.class);
    step2ButView = view;
    // Taps pass through the debouncing listener, so a rapid double tap reaches onViewClicked only
    // once.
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
    GuideBTStep2Fragment target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so a repeat call hits the IllegalStateException above
    // instead of touching the fragment again.
    this.target = null;

    target.mGuideTitlebar = null;
    target.mDeviceItem2Img = null;
    target.mStep2Title = null;
    target.mStep2Hint1 = null;
    target.mStep2Hint2 = null;
    target.mStep2Hint3 = null;
    target.mDeviceItem1Layout = null;
    target.mStep2But = null;

    // The listener captured the fragment as a final variable, so removing it from the button drops
    // that reference along with step2ButView.
    step2ButView.setOnClickListener(null);
    step2ButView = null;
  }
}
