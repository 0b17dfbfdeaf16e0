/*
 * Binds MemberActivity's annotated fields to views found under the given root, failing when a
 * required id is absent or has the wrong type, and sends clicks on the add button to onViewClicked
 * through a debouncing listener. unbind undoes the binding once: it clears every field and the
 * click listener, and any later call throws IllegalStateException.
 */
package com.garroren.robot.ui.activity.device.memeber;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  private View addBabyButView;

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AppToolBar.class);
    target.mMemberList = Utils.findRequiredViewAsType(source, R.id.member_list, "field 'mMemberList'", RecyclerView.class);
    target.mNoDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'mNoDataImg'", ImageView.class);
    target.mNoDataHint = Utils.findRequiredViewAsType(source, R.id.no_data_hint, "field 'mNoDataHint'", TextView.class);
    target.mNoDataMainLayout = Utils.findRequiredViewAsType(source, R.id.no_data_main_layout, "field 'mNoDataMainLayout'", RelativeLayout.class);
    // The raw view is looked up first so the same object can be cast into the field and kept in
    // addBabyButView, whose listener unbind has to remove.
    view = Utils.findRequiredView(source, R.id.add_baby_but, "field 'mAddBabyBut' and method 'onViewClicked'");
    target.mAddBabyBut = Utils.castView(view, R.id.add_baby_but, "field 'mAddBabyBut'", Button.class);
    addBabyButView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive immediately after
    // one it has handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the field before the widgets means a second unbind call finds null and throws
    // instead of clearing twice.
    MemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mMemberList = null;
    target.mNoDataImg = null;
    target.mNoDataHint = null;
    target.mNoDataMainLayout = null;
    target.mAddBabyBut = null;

    addBabyButView.setOnClickListener(null);
    addBabyButView = null;
  }
}
