/*
 * Connects a ContentSearchItemViewHolder to its inflated row: the constructor finds
 * search_item_index and search_item_name as TextViews and search_layout as a RelativeLayout,
 * storing each in the holder. Clicks on search_layout go through a debouncing listener to the
 * holder's onViewClicked, and unbind nulls the three fields and removes that listener.
 */
package com.garroren.robot.ui.adapter.content.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;

public class ContentSearchItemAdapter$ContentSearchItemViewHolder_ViewBinding implements Unbinder {
  private ContentSearchItemAdapter.ContentSearchItemViewHolder target;

  /**
   * Only search_layout gets a listener, so this one reference is all that unbind needs to detach
   * it.
   */
  private View clickView;

  @UiThread
  public ContentSearchItemAdapter$ContentSearchItemViewHolder_ViewBinding(
      final ContentSearchItemAdapter.ContentSearchItemViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the row layout lacks the id or the view
    // has a different type.
    target.mSearchItemIndex = Utils.findRequiredViewAsType(source, R.id.search_item_index, "field 'mSearchItemIndex'", TextView.class);
    target.mSearchItemName = Utils.findRequiredViewAsType(source, R.id.search_item_name, "field 'mSearchItemName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout' and method 'onViewClicked'");
    target.mSearchLayout = Utils.castView(view, R.id.search_layout, "field 'mSearchLayout'", RelativeLayout.class);
    clickView = view;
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
    ContentSearchItemAdapter.ContentSearchItemViewHolder target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mSearchItemIndex = null;
    target.mSearchItemName = null;
    target.mSearchLayout = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
