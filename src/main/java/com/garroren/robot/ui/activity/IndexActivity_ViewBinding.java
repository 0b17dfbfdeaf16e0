/*
 * Binds IndexActivity's four views. The constructor looks each one up in source by id and casts
 * it, through findRequiredViewAsType, into the matching field. unbind nulls those fields and drops
 * the target, so it may run only once; a second call throws IllegalStateException.
 */
package com.garroren.robot.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.robot.R;
import com.garroren.robot.widget.bottombar.BottomBar;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target, View source) {
    this.target = target;

    target.mHomeBottomBar = Utils.findRequiredViewAsType(source, R.id.home_bottom_bar, "field 'mHomeBottomBar'", BottomBar.class);
    target.mHuDongGuide = Utils.findRequiredViewAsType(source, R.id.hu_dong_guide, "field 'mHuDongGuide'", RelativeLayout.class);
    target.mFaXianGuide = Utils.findRequiredViewAsType(source, R.id.fa_xian_guide, "field 'mFaXianGuide'", RelativeLayout.class);
    target.mMyGuide = Utils.findRequiredViewAsType(source, R.id.my_guide, "field 'mMyGuide'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    IndexActivity target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind fails here instead
    // of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeBottomBar = null;
    target.mHuDongGuide = null;
    target.mFaXianGuide = null;
    target.mMyGuide = null;
  }
}
