/*
 * Butter Knife binding for the list activity: the constructor looks up six views by id in the
 * source view and stores each one in the matching activity field. Each lookup fails with an error
 * naming the field if the id is absent or the view has the wrong type. unbind clears those fields
 * and the held target. It may run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.garroren.robot.ui.activity.content.zhuanji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.R;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class ZhuanjiListActivity_ViewBinding implements Unbinder {
  private ZhuanjiListActivity target;

  @UiThread
  public ZhuanjiListActivity_ViewBinding(ZhuanjiListActivity target, View source) {
    this.target = target;

    target.mClassifyTitlebar = Utils.findRequiredViewAsType(source, R.id.classify_titlebar, "field 'mClassifyTitlebar'", AppToolBar.class);
    target.mClassifyList = Utils.findRequiredViewAsType(source, R.id.classify_list, "field 'mClassifyList'", XRecyclerView.class);
    target.mNoDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'mNoDataImg'", ImageView.class);
    target.mNoDataHint = Utils.findRequiredViewAsType(source, R.id.no_data_hint, "field 'mNoDataHint'", TextView.class);
    target.mNoDataMainLayout = Utils.findRequiredViewAsType(source, R.id.no_data_main_layout, "field 'mNoDataMainLayout'", RelativeLayout.class);
    target.mClassifyLayout = Utils.findRequiredViewAsType(source, R.id.classify_layout, "field 'mClassifyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and the field is nulled before the clearing starts, so the
    // activity's fields can still be reset after this binding drops its reference.
    ZhuanjiListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassifyTitlebar = null;
    target.mClassifyList = null;
    target.mNoDataImg = null;
    target.mNoDataHint = null;
    target.mNoDataMainLayout = null;
    target.mClassifyLayout = null;
  }
}
