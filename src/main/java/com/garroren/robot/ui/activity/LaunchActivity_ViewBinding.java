/*
 * Binds the launch screen's pager, image and jump button to fields of a LaunchActivity and routes
 * taps on the image and the button to its onViewClicked; unbind reverses all of this. The
 * constructor must run on the UI thread after the layout holding these ids is inflated, because
 * every lookup is required, and unbind may be called only once per binding.
 */
package com.garroren.robot.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;

public class LaunchActivity_ViewBinding implements Unbinder {
  private com.garroren.robot.ui.activity.LaunchActivity target;

  /**
   * The clicked views are kept only so unbind can detach their listeners.
   */
  private View viewImage;

  private View viewJumpBut;

  @UiThread
  public LaunchActivity_ViewBinding(com.garroren.robot.ui.activity.LaunchActivity target, View source) {
    this.target = target;

    View view;
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.image, "field 'mImage' and method 'onViewClicked'");
    target.mImage = Utils.castView(view, R.id.image, "field 'mImage'", SimpleDraweeView.class);
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_but, "field 'mBtnJump' and method 'onViewClicked'");
    target.mBtnJump = Utils.castView(view, R.id.jump_but, "field 'mBtnJump'", Button.class);
    viewJumpBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    com.garroren.robot.ui.activity.LaunchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw instead of nulling the fields twice.
    this.target = null;

    target.mViewpager = null;
    target.mImage = null;
    target.mBtnJump = null;

    // Listeners are detached because each anonymous listener holds the activity, which would
    // otherwise stay reachable from the views.
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewJumpBut.setOnClickListener(null);
    viewJumpBut = null;
  }
}
