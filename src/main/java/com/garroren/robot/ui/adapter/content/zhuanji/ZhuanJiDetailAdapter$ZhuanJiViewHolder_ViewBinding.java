/*
 * Connects an item row holder to its layout views. Seven views are looked up by id and written
 * into the holder's fields. Three of them (the row layout, the collect icon and the add icon) each
 * get a debounced listener that forwards the clicked view to the holder's onViewClicked(View),
 * which tells them apart by id. Those three views are also kept here so unbind can detach their
 * listeners after nulling the holder's fields; a second unbind throws.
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

public class ZhuanJiDetailAdapter$ZhuanJiViewHolder_ViewBinding implements Unbinder {
  private ZhuanJiDetailAdapter.ZhuanJiViewHolder target;
  
  /**
   * This and the next two fields hold the views that receive listeners in the constructor, and are
   * released in unbind.
   */
  private View layoutView;
  
  private View collectView;
  
  private View addView;
  
  @UiThread
  public ZhuanJiDetailAdapter$ZhuanJiViewHolder_ViewBinding(ZhuanJiDetailAdapter.ZhuanJiViewHolder target, View source) {
    this.target = target;
    // Each required lookup throws if the row layout lacks the id or the view has another type, so
    // a layout change that drops or retypes one of these views fails here, when the holder is
    // created.
    target.mZhuanjiImg = Utils.findRequiredViewAsType(source, R.id.zhuanji_img, "field 'mZhuanjiImg'", SimpleDraweeView.class);
    target.mZhuanjiIndex = Utils.findRequiredViewAsType(source, R.id.zhuanji_index, "field 'mZhuanjiIndex'", TextView.class);
    target.mZhuanjiTitle = Utils.findRequiredViewAsType(source, R.id.zhuanji_title, "field 'mZhuanjiTitle'", TextView.class);
    target.mZhuanjiDesc = Utils.findRequiredViewAsType(source, R.id.zhuanji_desc, "field 'mZhuanjiDesc'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.zhuanji_layout, "field 'mZhuanjiLayout' and method 'onViewClicked'");
    target.mZhuanjiLayout = Utils.castView(view, R.id.zhuanji_layout, "field 'mZhuanjiLayout'", RelativeLayout.class);
    this.layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // Passing v on lets one handler serve all three clickable views, and the debounced
            // listener keeps rapid repeated taps from each reaching it.
            target.onViewClicked(v);
          }
        });
    // The local view variable is reused for each clickable view, so its value is saved into its
    // own field before being reassigned.
    view = Utils.findRequiredView(source, R.id.zj_item_collect, "field 'mZjItemCollect' and method 'onViewClicked'");
    target.mZjItemCollect = Utils.castView(view, R.id.zj_item_collect, "field 'mZjItemCollect'", ImageView.class);
    this.collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.zj_item_add, "field 'mZjItemAdd' and method 'onViewClicked'");
    target.mZjItemAdd = Utils.castView(view, R.id.zj_item_add, "field 'mZjItemAdd'", ImageView.class);
    this.addView = view;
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
    ZhuanJiDetailAdapter.ZhuanJiViewHolder zhuanJiViewHolder = this.target;
    if (zhuanJiViewHolder == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    zhuanJiViewHolder.mZhuanjiImg = null;
    zhuanJiViewHolder.mZhuanjiIndex = null;
    zhuanJiViewHolder.mZhuanjiTitle = null;
    zhuanJiViewHolder.mZhuanjiDesc = null;
    zhuanJiViewHolder.mZhuanjiLayout = null;
    zhuanJiViewHolder.mZjItemCollect = null;
    zhuanJiViewHolder.mZjItemAdd = null;
    // Removing the listeners drops the anonymous classes' references to the holder, which they
    // captured in the constructor.
    this.layoutView.setOnClickListener(null);
    this.layoutView = null;
    this.collectView.setOnClickListener(null);
    this.collectView = null;
    this.addView.setOnClickListener(null);
    this.addView = null;
  }
}
