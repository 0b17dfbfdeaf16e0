/*
 * Wires a HomeFragment's view fields and click handling to its layout. The constructor looks up
 * each view by resource id inside the given source view and stores it in the fragment. It also
 * attaches debouncing click listeners to three views, all forwarding to the fragment's
 * onViewClicked. unbind reverses this by clearing the fragment's fields and listeners, and it can
 * run only once because it nulls the stored target.
 */
package com.garroren.robot.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.R;
import com.garroren.robot.widget.titlebar.AppToolBarForSearch;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Handles to the three clickable views, kept so unbind can detach their listeners; viewSource2
   * has no matching fragment field.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.mContentSearchToolbar = Utils.findRequiredViewAsType(source, R.id.content_search_toolbar, "field 'mContentSearchToolbar'", AppToolBarForSearch.class);
    target.mContentList = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'mContentList'", XRecyclerView.class);
    target.mNoDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'mNoDataImg'", ImageView.class);
    target.mNoDataHint = Utils.findRequiredViewAsType(source, R.id.no_data_hint, "field 'mNoDataHint'", TextView.class);
    target.mNoDataMainLayout = Utils.findRequiredViewAsType(source, R.id.no_data_main_layout, "field 'mNoDataMainLayout'", RelativeLayout.class);
    target.mPlayImg = Utils.findRequiredViewAsType(source, R.id.play_img, "field 'mPlayImg'", SimpleDraweeView.class);
    // Clickable views are fetched as a plain View first and then cast, because that untyped
    // reference gets the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.play_but, "field 'mPlayBut' and method 'onViewClicked'");
    target.mPlayBut = Utils.castView(view, R.id.play_but, "field 'mPlayBut'", ImageView.class);
    viewSource = view;
    // The debouncing listener drops clicks on any debounced view until the main thread runs the
    // re-enable step queued by the first click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_shoucang, "field 'mPlayShoucang' and method 'onViewClicked'");
    target.mPlayShoucang = Utils.castView(view, R.id.play_shoucang, "field 'mPlayShoucang'", ImageView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mPlayButLayout = Utils.findRequiredViewAsType(source, R.id.play_but_layout, "field 'mPlayButLayout'", LinearLayout.class);
    target.mPlayName = Utils.findRequiredViewAsType(source, R.id.play_name, "field 'mPlayName'", TextView.class);
    target.mPlayZj = Utils.findRequiredViewAsType(source, R.id.play_zj, "field 'mPlayZj'", TextView.class);
    target.mPlayLayout = Utils.findRequiredViewAsType(source, R.id.play_layout, "field 'mPlayLayout'", RelativeLayout.class);
    // This view only triggers onViewClicked; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.play_msg_layout, "method 'onViewClicked'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentSearchToolbar = null;
    target.mContentList = null;
    target.mNoDataImg = null;
    target.mNoDataHint = null;
    target.mNoDataMainLayout = null;
    target.mPlayImg = null;
    target.mPlayBut = null;
    target.mPlayShoucang = null;
    target.mPlayButLayout = null;
    target.mPlayName = null;
    target.mPlayZj = null;
    target.mPlayLayout = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
