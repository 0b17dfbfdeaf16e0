/*
 * Connects the album track row's views to a ZhuanJiViewHolder using Butterknife. Three views are
 * clickable: the whole row layout, the collect icon and the add icon. All three call the same
 * onViewClicked(View), which tells them apart by the clicked view's id. Each clickable view is
 * kept in its own field so unbind can detach its listener after the holder's fields are nulled.
 * Like every Unbinder here, unbind throws if it is called a second time.
 */
package com.garroren.robot.ui.adapter.content.zhuanji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;

public class ZhuanJiDetailAdapter1$ZhuanJiViewHolder_ViewBinding implements Unbinder {
  private ZhuanJiDetailAdapter1.ZhuanJiViewHolder target;

  /**
   * Each of these three fields mirrors one clickable view, and unbind needs it because the
   * matching holder field is already null by then.
   */
  private View layoutView;

  private View collectView;

  private View addView;

  @UiThread
  public ZhuanJiDetailAdapter1$ZhuanJiViewHolder_ViewBinding(
      final ZhuanJiDetailAdapter1.ZhuanJiViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the row layout lacks the id or the view has a
    // different type.
    target.mZhuanjiImg = Utils.findRequiredViewAsType(source, R.id.zhuanji_img, "field 'mZhuanjiImg'", SimpleDraweeView.class);
    target.mZhuanjiIndex = Utils.findRequiredViewAsType(source, R.id.zhuanji_index, "field 'mZhuanjiIndex'", TextView.class);
    target.mZhuanjiTitle = Utils.findRequiredViewAsType(source, R.id.zhuanji_title, "field 'mZhuanjiTitle'", TextView.class);
    target.mZhuanjiDesc = Utils.findRequiredViewAsType(source, R.id.zhuanji_desc, "field 'mZhuanjiDesc'", TextView.class);
    // The description string names both the field and the method, so a missing view reports both
    // uses in its error.
    view = Utils.findRequiredView(source, R.id.zhuanji_layout, "field 'mZhuanjiLayout' and method 'onViewClicked'");
    target.mZhuanjiLayout = Utils.castView(view, R.id.zhuanji_layout, "field 'mZhuanjiLayout'", RelativeLayout.class);
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v through lets the holder switch on v.getId(), since the three listeners are
        // otherwise identical.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zj_item_collect, "field 'mZjItemCollect' and method 'onViewClicked'");
    target.mZjItemCollect = Utils.castView(view, R.id.zj_item_collect, "field 'mZjItemCollect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zj_item_add, "field 'mZjItemAdd' and method 'onViewClicked'");
    target.mZjItemAdd = Utils.castView(view, R.id.zj_item_add, "field 'mZjItemAdd'", ImageView.class);
    addView = view;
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
    ZhuanJiDetailAdapter1.ZhuanJiViewHolder target = this.target;
    // A second unbind throws here because target was nulled by the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mZhuanjiImg = null;
    target.mZhuanjiIndex = null;
    target.mZhuanjiTitle = null;
    target.mZhuanjiDesc = null;
    target.mZhuanjiLayout = null;
    target.mZjItemCollect = null;
    target.mZjItemAdd = null;

    // Each listener is cleared through the saved view so no row view keeps the holder reachable
    // through its anonymous listener.
    layoutView.setOnClickListener(null);
    layoutView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
