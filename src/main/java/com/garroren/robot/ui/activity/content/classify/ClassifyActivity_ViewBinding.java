/*
 * Finds the title bar, grid list, three no-data views and the outer layout by id in the inflated
 * source view, assigns them to the activity's fields, and sets them back to null in unbind. The
 * constructor needs the classify layout already inflated, since every lookup is required.
 */
package com.garroren.robot.ui.activity.content.classify;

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

/**
 * 分类列表页面
 */

public class ClassifyActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected and rejected.
   */
  private ClassifyActivity target;

  @UiThread
  public ClassifyActivity_ViewBinding(ClassifyActivity target, View source) {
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
    // The field is copied to a local so it can be cleared before the activity's views are nulled
    // through the local reference.
    ClassifyActivity target = this.target;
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
