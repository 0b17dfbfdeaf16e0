/*
 * Connects GuideStep4Fragment's thirteen annotated fields to views under source and routes clicks
 * on its two buttons to onViewClicked. Both listeners pass the clicked view along, so the fragment
 * can switch on its id. Every lookup is required and type-checked, so a missing id or a view of
 * the wrong class fails in the constructor. unbind runs once: it nulls all fields and then removes
 * both listeners.
 */
package com.garroren.robot.ui.fragment.device.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class GuideStep4Fragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private GuideStep4Fragment target;

  /**
   * Kept so unbind can remove the listener from the first button.
   */
  private View step4But1View;

  /**
   * Kept so unbind can remove the listener from the second button.
   */
  private View step4But2View;

  @UiThread
  public GuideStep4Fragment_ViewBinding(final GuideStep4Fragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the layout lacks the id or holds a view of
    // another class.
    target.mGuideTitlebar = Utils.findRequiredViewAsType(source, R.id.guide_titlebar, "field 'mGuideTitlebar'", AppToolBar.class);
    target.mDeviceItem4Img = Utils.findRequiredViewAsType(source, R.id.device_item4_img, "field 'mDeviceItem4Img'", SimpleDraweeView.class);
    target.mStep4Title = Utils.findRequiredViewAsType(source, R.id.step4_title, "field 'mStep4Title'", TextView.class);
    target.mStep4Hint1 = Utils.findRequiredViewAsType(source, R.id.step4_hint1, "field 'mStep4Hint1'", TextView.class);
    target.mStep4Hint2 = Utils.findRequiredViewAsType(source, R.id.step4_hint2, "field 'mStep4Hint2'", TextView.class);
    target.mStep4Hint3 = Utils.findRequiredViewAsType(source, R.id.step4_hint3, "field 'mStep4Hint3'", TextView.class);
    target.mDeviceItem4Layout = Utils.findRequiredViewAsType(source, R.id.device_item4_layout, "field 'mDeviceItem4Layout'", RelativeLayout.class);
    target.mStep4But1Hint = Utils.findRequiredViewAsType(source, R.id.step4_but1_hint, "field 'mStep4But1Hint'", TextView.class);
    // Fetched as a plain View because the same view backs the mStep4But1 field and the click
    // method; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.step4_but1, "field 'mStep4But1' and method 'onViewClicked'");
    target.mStep4But1 = Utils.castView(view, R.id.step4_but1, "field 'mStep4But1'", Button.class);
    step4But1View = view;
    // Passes v through so onViewClicked can tell the two buttons apart by id; the debounce drops a
    // quick repeat tap, so one burst of taps does not replay the wave several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout rows are bound between the buttons; the order only affects which missing id is
    // reported first.
    target.mBut1Layout = Utils.findRequiredViewAsType(source, R.id.but1_layout, "field 'mBut1Layout'", LinearLayout.class);
    target.mStep4But2Hint = Utils.findRequiredViewAsType(source, R.id.step4_but2_hint, "field 'mStep4But2Hint'", TextView.class);
    // Same untyped fetch and cast as the first button, for the same reason.
    view = Utils.findRequiredView(source, R.id.step4_but2, "field 'mStep4But2' and method 'onViewClicked'");
    target.mStep4But2 = Utils.castView(view, R.id.step4_but2, "field 'mStep4But2'", Button.class);
    step4But2View = view;
    // The same debounced routing as the first button; the fragment's switch sends this id to
    // goToIndex.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBut2Layout = Utils.findRequiredViewAsType(source, R.id.but2_layout, "field 'mBut2Layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideStep4Fragment target = this.target;
    // A repeated call throws instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared first so this object no longer refers to the fragment.
    this.target = null;

    target.mGuideTitlebar = null;
    target.mDeviceItem4Img = null;
    target.mStep4Title = null;
    target.mStep4Hint1 = null;
    target.mStep4Hint2 = null;
    target.mStep4Hint3 = null;
    target.mDeviceItem4Layout = null;
    target.mStep4But1Hint = null;
    target.mStep4But1 = null;
    target.mBut1Layout = null;
    target.mStep4But2Hint = null;
    target.mStep4But2 = null;
    target.mBut2Layout = null;

    // Both listeners are removed so neither view keeps the anonymous classes that refer to the
    // fragment.
    step4But1View.setOnClickListener(null);
    step4But1View = null;
    step4But2View.setOnClickListener(null);
    step4But2View = null;
  }
}
