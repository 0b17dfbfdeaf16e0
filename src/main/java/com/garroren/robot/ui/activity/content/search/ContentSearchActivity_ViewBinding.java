/*
 * Connects ContentSearchActivity's view fields to the views under a given root. Each field is
 * looked up by id and checked for type, and the clear-history view also gets a click listener that
 * forwards to onViewClicked. unbind undoes this: it nulls every field, detaches the listener and
 * drops the target. A second unbind on the same object therefore throws IllegalStateException.
 */
package com.garroren.robot.ui.activity.content.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.R;
import com.garroren.robot.widget.FlowLayout;
import com.garroren.robot.widget.titlebar.AppToolBarForSearch;

public class ContentSearchActivity_ViewBinding implements Unbinder {
  private ContentSearchActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View clearHistoryView;

  @UiThread
  public ContentSearchActivity_ViewBinding(final ContentSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.mContentSearchToolbar = Utils.findRequiredViewAsType(source, R.id.content_search_toolbar, "field 'mContentSearchToolbar'", AppToolBarForSearch.class);
    target.mContentSearchHot = Utils.findRequiredViewAsType(source, R.id.content_search_hot_, "field 'mContentSearchHot'", RecyclerView.class);
    target.mSearchHotFlowlayout = Utils.findRequiredViewAsType(source, R.id.search_hot_flowlayout, "field 'mSearchHotFlowlayout'", FlowLayout.class);
    target.mContentSearchHotLayout = Utils.findRequiredViewAsType(source, R.id.content_search_hot_layout, "field 'mContentSearchHotLayout'", LinearLayout.class);
    target.mContentSearchResultList = Utils.findRequiredViewAsType(source, R.id.content_search_result_list, "field 'mContentSearchResultList'", XRecyclerView.class);
    target.mNoDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'mNoDataImg'", ImageView.class);
    target.mNoDataHint = Utils.findRequiredViewAsType(source, R.id.no_data_hint, "field 'mNoDataHint'", TextView.class);
    target.mNoDataMainLayout = Utils.findRequiredViewAsType(source, R.id.no_data_main_layout, "field 'mNoDataMainLayout'", RelativeLayout.class);
    target.mContentSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.content_search_result_layout, "field 'mContentSearchResultLayout'", LinearLayout.class);
    // The view is found untyped first because it serves two purposes: the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.clear_history, "field 'mClearHistory' and method 'onViewClicked'");
    target.mClearHistory = Utils.castView(view, R.id.clear_history, "field 'mClearHistory'", TextView.class);
    clearHistoryView = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // posted through, so a quick double tap opens the confirm dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mSearchHistoryFlowlayout = Utils.findRequiredViewAsType(source, R.id.search_history_flowlayout, "field 'mSearchHistoryFlowlayout'", FlowLayout.class);
    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'mHistoryLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentSearchActivity target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentSearchToolbar = null;
    target.mContentSearchHot = null;
    target.mSearchHotFlowlayout = null;
    target.mContentSearchHotLayout = null;
    target.mContentSearchResultList = null;
    target.mNoDataImg = null;
    target.mNoDataHint = null;
    target.mNoDataMainLayout = null;
    target.mContentSearchResultLayout = null;
    target.mClearHistory = null;
    target.mSearchHistoryFlowlayout = null;
    target.mHistoryLayout = null;

    // Detaching the listener means a later click can no longer call onViewClicked on a torn-down
    // activity.
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
