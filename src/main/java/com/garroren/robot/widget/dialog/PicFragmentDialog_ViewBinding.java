/*
 * Looks up the view pager and page indicator of a PicFragmentDialog in the given root view and
 * stores them in its fields. unbind() nulls both fields and the stored target, so calling it a
 * second time throws IllegalStateException.
 */
package com.garroren.robot.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.robot.R;
import com.garroren.robot.widget.pageIndicator.CirclePageIndicator;
import com.garroren.robot.widget.zoomimage.HackyViewPager;

public class PicFragmentDialog_ViewBinding implements Unbinder {
  private PicFragmentDialog target;

  @UiThread
  public PicFragmentDialog_ViewBinding(PicFragmentDialog target, View source) {
    this.target = target;

    // Throws if the id is absent from the source view or the view has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", HackyViewPager.class);
    target.mMaterialIndicator = Utils.findRequiredViewAsType(source, R.id.material_indicator, "field 'mMaterialIndicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicFragmentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

   target.mViewPager = null;
   target.mMaterialIndicator = null;
  }
}
