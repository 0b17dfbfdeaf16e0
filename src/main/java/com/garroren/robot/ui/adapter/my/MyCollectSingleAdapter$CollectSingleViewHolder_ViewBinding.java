/*
 * Connects a CollectSingleViewHolder to the views in its item layout. The constructor looks up
 * four views by id, stores them in the holder's fields, and routes clicks on the image and the row
 * layout to the holder's onViewClicked. The two clickable views are also kept here so unbind can
 * detach their listeners. unbind may run once; a second call throws IllegalStateException because
 * target has already been cleared.
 */
package com.garroren.robot.ui.adapter.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;

public class MyCollectSingleAdapter$CollectSingleViewHolder_ViewBinding implements Unbinder {
  private MyCollectSingleAdapter.CollectSingleViewHolder target;

  private View imgClickView;
  private View layoutClickView;

  @UiThread
  public MyCollectSingleAdapter$CollectSingleViewHolder_ViewBinding(
      final MyCollectSingleAdapter.CollectSingleViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup stops the binding with an error naming the field if the id is missing from
    // source or the view has a different type.
    target.mMyCollectSingleIndex = Utils.findRequiredViewAsType(source, R.id.my_collect_single_index, "field 'mMyCollectSingleIndex'", TextView.class);
    target.mMyCollectSingleName = Utils.findRequiredViewAsType(source, R.id.my_collect_single_name, "field 'mMyCollectSingleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_collect_single_img, "field 'mMyCollectSingleImg' and method 'onViewClicked'");
    target.mMyCollectSingleImg = Utils.castView(view, R.id.my_collect_single_img, "field 'mMyCollectSingleImg'", ImageView.class);
    imgClickView = view;
    // Both listeners pass the clicked view along, so onViewClicked tells the image from the row
    // layout by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collect_single_layout, "field 'mMyCollectSingleLayout' and method 'onViewClicked'");
    target.mMyCollectSingleLayout = Utils.castView(view, R.id.my_collect_single_layout, "field 'mMyCollectSingleLayout'", RelativeLayout.class);
    layoutClickView = view;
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
    MyCollectSingleAdapter.CollectSingleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a repeated unbind fail at the check above
    // instead of touching views that were already released.
    this.target = null;

    target.mMyCollectSingleIndex = null;
    target.mMyCollectSingleName = null;
    target.mMyCollectSingleImg = null;
    target.mMyCollectSingleLayout = null;

    imgClickView.setOnClickListener(null);
    imgClickView = null;
    layoutClickView.setOnClickListener(null);
    layoutClickView = null;
  }
}
