/*
 * Connects a CollectZhuanJiViewHolder to its item layout. The constructor finds the image, name,
 * count, arrow and item container by id, stores them in the holder's fields, and sends clicks on
 * the container to the holder's onViewClicked. Only the container is clickable, so it is the one
 * view kept for unbind to detach. unbind clears the holder's fields and that listener, and a
 * second call throws IllegalStateException.
 */
package com.garroren.robot.ui.adapter.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;

public class MyCollectZhuanJiAdapter$CollectZhuanJiViewHolder_ViewBinding implements Unbinder {
  private MyCollectZhuanJiAdapter.CollectZhuanJiViewHolder target;

  private View itemClickView;

  @UiThread
  public MyCollectZhuanJiAdapter$CollectZhuanJiViewHolder_ViewBinding(
      final MyCollectZhuanJiAdapter.CollectZhuanJiViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup stops the binding with an error naming the field if the id is missing from
    // source or the view is of a different type.
    target.mMyCollectItemImg = Utils.findRequiredViewAsType(source, R.id.my_collect_item_img, "field 'mMyCollectItemImg'", SimpleDraweeView.class);
    target.mMyCollectItemName = Utils.findRequiredViewAsType(source, R.id.my_collect_item_name, "field 'mMyCollectItemName'", TextView.class);
    target.mMyCollectItemNum = Utils.findRequiredViewAsType(source, R.id.my_collect_item_num, "field 'mMyCollectItemNum'", TextView.class);
    target.mMyCollectItemArrow = Utils.findRequiredViewAsType(source, R.id.my_collect_item_arrow, "field 'mMyCollectItemArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_collect_zhuanji_item, "field 'mMyCollectZhuanjiItem' and method 'onViewClicked'");
    target.mMyCollectZhuanjiItem = Utils.castView(view, R.id.my_collect_zhuanji_item, "field 'mMyCollectZhuanjiItem'", LinearLayout.class);
    itemClickView = view;
    // The listener hands the clicked view to onViewClicked, which checks its id against the
    // container id.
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
    MyCollectZhuanJiAdapter.CollectZhuanJiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so the null check above catches any later unbind call before the
    // already-cleared itemClickView is used.
    this.target = null;

    target.mMyCollectItemImg = null;
    target.mMyCollectItemName = null;
    target.mMyCollectItemNum = null;
    target.mMyCollectItemArrow = null;
    target.mMyCollectZhuanjiItem = null;

    itemClickView.setOnClickListener(null);
    itemClickView = null;
  }
}
