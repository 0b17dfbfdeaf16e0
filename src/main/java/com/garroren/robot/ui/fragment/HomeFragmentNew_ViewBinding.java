/*
 * Connects each view field of HomeFragmentNew to its layout view by id and routes clicks on four
 * views to the fragment's onViewClicked. The constructor fills the fields and attaches the
 * listeners, keeping the clickable views in its own fields; unbind later nulls the fragment's
 * fields and detaches those listeners, so one instance is meant to be unbound once.
 */
package com.garroren.robot.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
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

public class HomeFragmentNew_ViewBinding implements Unbinder {
  private HomeFragmentNew target;

  private View playButView;

  private View playShoucangView;

  private View searchButView;

  private View playMsgLayoutView;

  /**
   * Each findRequired call fails with an exception when the id is missing from source, so the
   * layout must contain every listed view.
   */
  @UiThread
  public HomeFragmentNew_ViewBinding(final HomeFragmentNew target, View source) {
    this.target = target;

    View view;
    target.mContentList = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'mContentList'", XRecyclerView.class);
    target.mNoDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'mNoDataImg'", ImageView.class);
    target.mNoDataHint = Utils.findRequiredViewAsType(source, R.id.no_data_hint, "field 'mNoDataHint'", TextView.class);
    target.mNoDataMainLayout = Utils.findRequiredViewAsType(source, R.id.no_data_main_layout, "field 'mNoDataMainLayout'", RelativeLayout.class);
    target.mPlayImg = Utils.findRequiredViewAsType(source, R.id.play_img, "field 'mPlayImg'", SimpleDraweeView.class);
    // One lookup serves both the field and the click listener; the view is kept so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.play_but, "field 'mPlayBut' and method 'onViewClicked'");
    target.mPlayBut = Utils.castView(view, R.id.play_but, "field 'mPlayBut'", ImageView.class);
    playButView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive too quickly, so a double tap
    // triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_shoucang, "field 'mPlayShoucang' and method 'onViewClicked'");
    target.mPlayShoucang = Utils.castView(view, R.id.play_shoucang, "field 'mPlayShoucang'", ImageView.class);
    playShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPlayButLayout = Utils.findRequiredViewAsType(source, R.id.play_but_layout, "field 'mPlayButLayout'", LinearLayout.class);
    target.mPlayName = Utils.findRequiredViewAsType(source, R.id.play_name, "field 'mPlayName'", TextView.class);
    target.mPlayZj = Utils.findRequiredViewAsType(source, R.id.play_zj, "field 'mPlayZj'", TextView.class);
    target.mPlayLayout = Utils.findRequiredViewAsType(source, R.id.play_layout, "field 'mPlayLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_but, "field 'msearchBut' and method 'onViewClicked'");
    target.msearchBut = Utils.castView(view, R.id.search_but, "field 'msearchBut'", ImageView.class);
    searchButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHomeTitlebar = Utils.findRequiredViewAsType(source, R.id.home_titlebar, "field 'mHomeTitlebar'", RelativeLayout.class);
    target.mHomeLayout = Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'mHomeLayout'", FrameLayout.class);
    target.mHomeTitleName = Utils.findRequiredViewAsType(source, R.id.home_title_name, "field 'mHomeTitleName'", TextView.class);
    target.mDevOnlineIcon = Utils.findRequiredViewAsType(source, R.id.dev_online_icon, "field 'mDevOnlineIcon'", ImageView.class);
    // This view gets only a click listener, not a field, so it is held here alone for unbind to
    // clear.
    view = Utils.findRequiredView(source, R.id.play_msg_layout, "method 'onViewClicked'");
    playMsgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call fails with IllegalStateException rather than nulling an
   * already released fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.msearchBut = null;
    target.mHomeTitlebar = null;
    target.mHomeLayout = null;
    target.mHomeTitleName = null;
    target.mDevOnlineIcon = null;

    // Listeners are removed from the stored views so they no longer refer to the fragment.
    playButView.setOnClickListener(null);
    playButView = null;
    playShoucangView.setOnClickListener(null);
    playShoucangView = null;
    searchButView.setOnClickListener(null);
    searchButView = null;
    playMsgLayoutView.setOnClickListener(null);
    playMsgLayoutView = null;
  }
}
