/*
 * Connects the album title row's views to a ZhuanJiTitleViewHolder using Butterknife. The
 * constructor finds each view by id in the inflated row, stores it in the holder's fields, and
 * sends taps on the zhuanji_shuozang text view to the holder's onViewClicked. unbind reverses this
 * by clearing the fields and the listener. It works only once, because a second call finds target
 * already null and throws.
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

public class ZhuanJiDetailAdapter1$ZhuanJiTitleViewHolder_ViewBinding implements Unbinder {
  private ZhuanJiDetailAdapter1.ZhuanJiTitleViewHolder target;

  /**
   * A separate reference is kept so unbind can still detach the listener after it has nulled the
   * holder's field.
   */
  private View shuozangView;

  @UiThread
  public ZhuanJiDetailAdapter1$ZhuanJiTitleViewHolder_ViewBinding(
      final ZhuanJiDetailAdapter1.ZhuanJiTitleViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so the layout and the holder's fields must stay in step.
    target.mZhuanjiTitleImg = Utils.findRequiredViewAsType(source, R.id.zhuanji_title_img, "field 'mZhuanjiTitleImg'", SimpleDraweeView.class);
    target.mZhuanjiTitle = Utils.findRequiredViewAsType(source, R.id.zhuanji_title, "field 'mZhuanjiTitle'", TextView.class);
    target.mZhuanjiAllNum = Utils.findRequiredViewAsType(source, R.id.zhuanji_all_num, "field 'mZhuanjiAllNum'", TextView.class);
    // Lookup and cast are split because the same View both fills the field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.zhuanji_shuozang, "field 'mZhuanjiShuozang' and method 'onViewClicked'");
    target.mZhuanjiShuozang = Utils.castView(view, R.id.zhuanji_shuozang, "field 'mZhuanjiShuozang'", TextView.class);
    shuozangView = view;
    // Butterknife's debouncing listener filters rapid repeat taps, so a quick double tap reaches
    // onViewClicked only once.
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
    ZhuanJiDetailAdapter1.ZhuanJiTitleViewHolder target = this.target;
    // This guard makes a second unbind fail loudly instead of silently clearing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mZhuanjiTitleImg = null;
    target.mZhuanjiTitle = null;
    target.mZhuanjiAllNum = null;
    target.mZhuanjiShuozang = null;
    target.mZhuanjiTitleLayout = null;

    // Removing the listener drops the anonymous class's reference to the holder, so the row view
    // no longer keeps it reachable.
    shuozangView.setOnClickListener(null);
    shuozangView = null;
  }
}
