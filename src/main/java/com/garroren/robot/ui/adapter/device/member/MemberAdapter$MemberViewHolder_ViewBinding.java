/*
 * Wires the views of one member row into a MemberAdapter.MemberViewHolder and releases them. The
 * constructor finds, by id, the swipe menu, avatar, title, description and three action labels.
 * For the row layout and the root, edit and delete layouts, it keeps the view and attaches a
 * debouncing click listener. Each of those listeners passes the tapped view to the holder's single
 * onViewClicked(View), which tells the four apart by id. unbind clears every holder field,
 * detaches the four listeners, and can run only once.
 */
package com.garroren.robot.ui.adapter.device.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.garroren.robot.R;

public class MemberAdapter$MemberViewHolder_ViewBinding implements Unbinder {
  private MemberAdapter.MemberViewHolder target;
  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View memberItemLayoutView;
  private View memRootLayoutView;
  private View memEditLayoutView;
  private View memDelLayoutView;

  @UiThread
  public MemberAdapter$MemberViewHolder_ViewBinding(MemberAdapter.MemberViewHolder target,
      View source) {
    this.target = target;

    // One local is reused for each clickable view in turn; each result is copied into its own
    // field before the next lookup overwrites it.
    View view;
    target.mMemberMenuLayout = Utils.findRequiredViewAsType(source, R.id.member_menu_layout, "field 'mMemberMenuLayout'", SwipeMenuLayout.class);
    target.mMemberItemImg = Utils.findRequiredViewAsType(source, R.id.member_item_img, "field 'mMemberItemImg'", SimpleDraweeView.class);
    target.mMemberItemTitle = Utils.findRequiredViewAsType(source, R.id.member_item_title, "field 'mMemberItemTitle'", TextView.class);
    target.mMemberItemDesc = Utils.findRequiredViewAsType(source, R.id.member_item_desc, "field 'mMemberItemDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_item_layout, "field 'mMemberItemLayout' and method 'onViewClicked'");
    target.mMemberItemLayout = Utils.castView(view, R.id.member_item_layout, "field 'mMemberItemLayout'", RelativeLayout.class);
    memberItemLayoutView = view;
    // The tapped view is passed on because all four listeners share one handler method, which
    // needs the view's id to choose an action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The action label views are only assigned; they get no listener, so taps are handled by the
    // enclosing layouts.
    target.mMemRootText = Utils.findRequiredViewAsType(source, R.id.mem_root_text, "field 'mMemRootText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mem_root_layout, "field 'mMemRootLayout' and method 'onViewClicked'");
    target.mMemRootLayout = Utils.castView(view, R.id.mem_root_layout, "field 'mMemRootLayout'", RelativeLayout.class);
    memRootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMemEditText = Utils.findRequiredViewAsType(source, R.id.mem_edit_text, "field 'mMemEditText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mem_edit_layout, "field 'mMemEditLayout' and method 'onViewClicked'");
    target.mMemEditLayout = Utils.castView(view, R.id.mem_edit_layout, "field 'mMemEditLayout'", RelativeLayout.class);
    memEditLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMemDelText = Utils.findRequiredViewAsType(source, R.id.mem_del_text, "field 'mMemDelText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mem_del_layout, "field 'mMemDelLayout' and method 'onViewClicked'");
    target.mMemDelLayout = Utils.castView(view, R.id.mem_del_layout, "field 'mMemDelLayout'", RelativeLayout.class);
    memDelLayoutView = view;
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
    MemberAdapter.MemberViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise dereference already cleared listener
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMemberMenuLayout = null;
    target.mMemberItemImg = null;
    target.mMemberItemTitle = null;
    target.mMemberItemDesc = null;
    target.mMemberItemLayout = null;
    target.mMemRootText = null;
    target.mMemRootLayout = null;
    target.mMemEditText = null;
    target.mMemEditLayout = null;
    target.mMemDelText = null;
    target.mMemDelLayout = null;

    // Each listener is detached before its reference is dropped so the row views stop holding the
    // holder through the anonymous listeners.
    memberItemLayoutView.setOnClickListener(null);
    memberItemLayoutView = null;
    memRootLayoutView.setOnClickListener(null);
    memRootLayoutView = null;
    memEditLayoutView.setOnClickListener(null);
    memEditLayoutView = null;
    memDelLayoutView.setOnClickListener(null);
    memDelLayoutView = null;
  }
}
