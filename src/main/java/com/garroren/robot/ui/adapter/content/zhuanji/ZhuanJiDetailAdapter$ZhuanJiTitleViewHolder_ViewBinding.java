/*
 * Connects a title row holder to its layout. The constructor looks up five views by id in the
 * inflated row and stores them in the holder's fields. It also hooks a debounced click listener on
 * the collect text that calls the holder's no-argument onViewClicked. unbind reverses this by
 * clearing the holder's fields and the listener, and it may run only once per binding.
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

public class ZhuanJiDetailAdapter$ZhuanJiTitleViewHolder_ViewBinding implements Unbinder {
  private ZhuanJiDetailAdapter.ZhuanJiTitleViewHolder target;
  
  /**
   * Kept only so unbind can remove the click listener from the same view it was attached to.
   */
  private View shuozangView;
  
  @UiThread
  public ZhuanJiDetailAdapter$ZhuanJiTitleViewHolder_ViewBinding(ZhuanJiDetailAdapter.ZhuanJiTitleViewHolder target, View source) {
    this.target = target;
    target.mZhuanjiTitleImg = Utils.findRequiredViewAsType(source, R.id.zhuanji_title_img, "field 'mZhuanjiTitleImg'", SimpleDraweeView.class);
    target.mZhuanjiTitle = Utils.findRequiredViewAsType(source, R.id.zhuanji_title, "field 'mZhuanjiTitle'", TextView.class);
    target.mZhuanjiAllNum = Utils.findRequiredViewAsType(source, R.id.zhuanji_all_num, "field 'mZhuanjiAllNum'", TextView.class);
    // Looked up as a plain View first because the same instance serves both the field cast and the
    // click listener; the description string only appears in the exception thrown when the id is
    // absent from the row.
    View view = Utils.findRequiredView(source, R.id.zhuanji_shuozang, "field 'mZhuanjiShuozang' and method 'onViewClicked'");
    target.mZhuanjiShuozang = Utils.castView(view, R.id.zhuanji_shuozang, "field 'mZhuanjiShuozang'", TextView.class);
    this.shuozangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked();
          }
        });
    target.mZhuanjiTitleLayout = Utils.findRequiredViewAsType(source, R.id.zhuanji_title_layout, "field 'mZhuanjiTitleLayout'", RelativeLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    ZhuanJiDetailAdapter.ZhuanJiTitleViewHolder zhuanJiTitleViewHolder = this.target;
    if (zhuanJiTitleViewHolder == null)
      throw new IllegalStateException("Bindings already cleared."); 
    // Clearing target first means a second unbind call hits the exception above instead of
    // repeating the cleanup.
    this.target = null;
    zhuanJiTitleViewHolder.mZhuanjiTitleImg = null;
    zhuanJiTitleViewHolder.mZhuanjiTitle = null;
    zhuanJiTitleViewHolder.mZhuanjiAllNum = null;
    zhuanJiTitleViewHolder.mZhuanjiShuozang = null;
    zhuanJiTitleViewHolder.mZhuanjiTitleLayout = null;
    this.shuozangView.setOnClickListener(null);
    this.shuozangView = null;
  }
}
