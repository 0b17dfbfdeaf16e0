/*
 * Connects a CustomZjListViewHolder to its inflated row: the constructor finds the classify_img
 * image view, the classify_title and classify_desc TextViews and the classify_layout
 * RelativeLayout, and stores each in the holder. Clicks on classify_layout go through a debouncing
 * listener to onViewClicked. unbind undoes this by nulling the four fields and removing that
 * listener.
 */
package com.garroren.robot.ui.adapter.content.zhuanji;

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

public class CustomZjListAdapter$CustomZjListViewHolder_ViewBinding implements Unbinder {
  private CustomZjListAdapter.CustomZjListViewHolder target;

  private View clickView;

  @UiThread
  public CustomZjListAdapter$CustomZjListViewHolder_ViewBinding(
      final CustomZjListAdapter.CustomZjListViewHolder target, View source) {
    this.target = target;

    View view;
    target.mClassifyImg = Utils.findRequiredViewAsType(source, R.id.classify_img, "field 'mClassifyImg'", SimpleDraweeView.class);
    target.mClassifyTitle = Utils.findRequiredViewAsType(source, R.id.classify_title, "field 'mClassifyTitle'", TextView.class);
    target.mClassifyDesc = Utils.findRequiredViewAsType(source, R.id.classify_desc, "field 'mClassifyDesc'", TextView.class);
    // classify_layout is both a bound field and the click target, so it is looked up once as a
    // plain View and then cast. That same view is kept in clickView so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.classify_layout, "field 'mClassifyLayout' and method 'onViewClicked'");
    target.mClassifyLayout = Utils.castView(view, R.id.classify_layout, "field 'mClassifyLayout'", RelativeLayout.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomZjListAdapter.CustomZjListViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mClassifyImg = null;
    target.mClassifyTitle = null;
    target.mClassifyDesc = null;
    target.mClassifyLayout = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
