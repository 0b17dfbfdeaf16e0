/*
 * Binds the album detail fragment's views with ButterKnife. The constructor looks up each listed
 * view in source, stores it in the fragment's field, and wires the back and to-top views to
 * onViewClicked. unbind reverses this by clearing those fields and both click listeners, after
 * which the fragment's view fields are null. The binding keeps the target and the two clickable
 * views so that unbind can reach them.
 */
package com.garroren.robot.ui.fragment.content.zhuanji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.R;

public class ZhuanjiDetailFragment_ViewBinding implements Unbinder {
  private ZhuanjiDetailFragment target;

  private View viewIvBack;

  private View viewToTop;

  @UiThread
  public ZhuanjiDetailFragment_ViewBinding(final ZhuanjiDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type; the string only names the field in that error.
    target.mZhuanjiList = Utils.findRequiredViewAsType(source, R.id.zhuanji_list, "", XRecyclerView.class);
    target.mNoDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'mNoDataImg'", ImageView.class);
    target.mNoDataHint = Utils.findRequiredViewAsType(source, R.id.no_data_hint, "field 'mNoDataHint'", TextView.class);
    target.mNoDataMainLayout = Utils.findRequiredViewAsType(source, R.id.no_data_main_layout, "field 'mNoDataMainLayout'", RelativeLayout.class);
    target.mZhuanjiListLayout = Utils.findRequiredViewAsType(source, R.id.zhuanji_list_layout, "field 'mZhuanjiListLayout'", RelativeLayout.class);
    target.mZhuanjiTitlebar = Utils.findRequiredViewAsType(source, R.id.zhuanji_titlebar, "field 'mZhuanjiTitlebar'", RelativeLayout.class);
    target.mZhuanjiTitleImg = Utils.findRequiredViewAsType(source, R.id.zhuanji_title_img, "field 'mZhuanjiTitleImg'", SimpleDraweeView.class);
    target.mZhuanjiTitle = Utils.findRequiredViewAsType(source, R.id.zhuanji_title, "", TextView.class);
    target.mZhuanjiAllNum = Utils.findRequiredViewAsType(source, R.id.zhuanji_all_num, "", TextView.class);
    target.mZhuanjiShuozang = Utils.findRequiredViewAsType(source, R.id.zhuanji_shuozang, "field 'mZhuanjiShuozang'", TextView.class);
    target.mZhuanjiTitleLayout = Utils.findRequiredViewAsType(source, R.id.zhuanji_title_layout, "field 'mZhuanjiTitleLayout'", RelativeLayout.class);
    target.mZhuanjiLayout = Utils.findRequiredViewAsType(source, R.id.zhuanji_layout, "", FrameLayout.class);
    // A plain View lookup with no cast, since this field's type is View.
    target.mGrayCover = Utils.findRequiredView(source, R.id.gray_cover, "field 'mGrayCover'");
    target.mZjTitleLayoutContentLayout = Utils.findRequiredViewAsType(source, R.id.zj_title_layout_content_layout, "field 'mZjTitleLayoutContentLayout'", RelativeLayout.class);
    // Found first as a plain View and then cast, so the same reference can carry the click
    // listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops clicks that follow too soon after a previous one, so one tap
    // can't fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mZhuanjiCategory = Utils.findRequiredViewAsType(source, R.id.zhuanji_category, "field 'mZhuanjiCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_top, "field 'mToTop' and method 'onViewClicked'");
    target.mToTop = Utils.castView(view, R.id.to_top, "field 'mToTop'", ImageView.class);
    viewToTop = view;
    // Same handler as the back view; onViewClicked tells the two apart by view id.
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
    ZhuanjiDetailFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZhuanjiList = null;
    target.mNoDataImg = null;
    target.mNoDataHint = null;
    target.mNoDataMainLayout = null;
    target.mZhuanjiListLayout = null;
    target.mZhuanjiTitlebar = null;
    target.mZhuanjiTitleImg = null;
    target.mZhuanjiTitle = null;
    target.mZhuanjiAllNum = null;
    target.mZhuanjiShuozang = null;
    target.mZhuanjiTitleLayout = null;
    target.mZhuanjiLayout = null;
    target.mGrayCover = null;
    target.mZjTitleLayoutContentLayout = null;
    target.mIvBack = null;
    target.mZhuanjiCategory = null;
    target.mToTop = null;

    // The listeners are removed so these views no longer reference the fragment through the
    // anonymous click listeners.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewToTop.setOnClickListener(null);
    viewToTop = null;
  }
}
