/*
 * Connects a ContentSearchHotViewHolder to its inflated row: the constructor finds the
 * hot_search_tv view in the source and stores it in the holder's mHotSearchTv. It also sends
 * clicks on that view, through a debouncing listener, to the holder's onViewClicked, and unbind
 * later undoes both.
 */
package com.garroren.robot.ui.adapter.content.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;

public class ContentSearchHotAdapter$ContentSearchHotViewHolder_ViewBinding implements Unbinder {
  private ContentSearchHotAdapter.ContentSearchHotViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View clickView;

  @UiThread
  public ContentSearchHotAdapter$ContentSearchHotViewHolder_ViewBinding(final ContentSearchHotAdapter.ContentSearchHotViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hot_search_tv, "field 'mHotSearchTv' and method 'onViewClicked'");
    target.mHotSearchTv = Utils.castView(view, R.id.hot_search_tv, "field 'mHotSearchTv'", TextView.class);
    clickView = view;
    // The debouncing listener lets repeated taps in quick succession reach onViewClicked once
    // rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentSearchHotAdapter.ContentSearchHotViewHolder target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mHotSearchTv = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
