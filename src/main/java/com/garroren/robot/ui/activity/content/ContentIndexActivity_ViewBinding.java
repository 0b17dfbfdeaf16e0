/*
 * Looks up the title bar, search toolbar, list and three no-data views by id in the inflated
 * layout and stores them in the activity's fields; unbind nulls them again. No listeners are
 * attached, so unbinding only clears references.
 */
package com.garroren.robot.ui.activity.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.R;
import com.garroren.robot.widget.titlebar.AppToolBar;
import com.garroren.robot.widget.titlebar.AppToolBarForSearch;

/**
 * 资源云首页
 */

public class ContentIndexActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, whose null check relies on this field becoming null.
   */
  private ContentIndexActivity target;

  @UiThread
  public ContentIndexActivity_ViewBinding(ContentIndexActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its description, if the id is missing from source or
    // the view has a different type, so the layout must contain all six views.
    target.mContentTitlebar = Utils.findRequiredViewAsType(source, R.id.content_titlebar, "field 'mContentTitlebar'", AppToolBar.class);
    target.mContentSearchToolbar = Utils.findRequiredViewAsType(source, R.id.content_search_toolbar, "field 'mContentSearchToolbar'", AppToolBarForSearch.class);
    target.mContentList = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'mContentList'", XRecyclerView.class);
    target.mNoDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'mNoDataImg'", ImageView.class);
    target.mNoDataHint = Utils.findRequiredViewAsType(source, R.id.no_data_hint, "field 'mNoDataHint'", TextView.class);
    target.mNoDataMainLayout = Utils.findRequiredViewAsType(source, R.id.no_data_main_layout, "field 'mNoDataMainLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTitlebar = null;
    target.mContentSearchToolbar = null;
    target.mContentList = null;
    target.mNoDataImg = null;
    target.mNoDataHint = null;
    target.mNoDataMainLayout = null;
  }
}
