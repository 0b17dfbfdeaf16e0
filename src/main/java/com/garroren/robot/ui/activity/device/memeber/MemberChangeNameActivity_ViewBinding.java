/*
 * Binds MemberChangeNameActivity's annotated fields to views under the given root, failing when an
 * id is missing or the view has another type, and routes clicks on the commit button to
 * onViewClicked through a debouncing listener. unbind reverses this exactly once, clearing every
 * field and the listener, and throws IllegalStateException if called again.
 */
package com.garroren.robot.ui.activity.device.memeber;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class MemberChangeNameActivity_ViewBinding implements Unbinder {
  private MemberChangeNameActivity target;

  private View devNameCommitView;

  @UiThread
  public MemberChangeNameActivity_ViewBinding(final MemberChangeNameActivity target,
                                              View source) {
    this.target = target;

    View view;
    target.mChangeDevNameTitlebar = Utils.findRequiredViewAsType(source, R.id.change_dev_name_titlebar, "field 'mChangeDevNameTitlebar'", AppToolBar.class);
    target.mDevNameHintStr = Utils.findRequiredViewAsType(source, R.id.dev_name_hint_str, "field 'mDevNameHintStr'", TextView.class);
    target.mDevName = Utils.findRequiredViewAsType(source, R.id.dev_name, "field 'mDevName'", DeletableEditTextNoLine.class);
    target.mDevNameLayout = Utils.findRequiredViewAsType(source, R.id.dev_name_layout, "field 'mDevNameLayout'", LinearLayout.class);
    // Looked up as a plain view first so that the same object fills mDevNameCommit and is kept in
    // devNameCommitView for removing the listener later.
    view = Utils.findRequiredView(source, R.id.dev_name_commit, "field 'mDevNameCommit' and method 'onViewClicked'");
    target.mDevNameCommit = Utils.castView(view, R.id.dev_name_commit, "field 'mDevNameCommit'", Button.class);
    devNameCommitView = view;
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
    // The target field is cleared before the widgets, so a repeated unbind call finds null and
    // throws.
    MemberChangeNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChangeDevNameTitlebar = null;
    target.mDevNameHintStr = null;
    target.mDevName = null;
    target.mDevNameLayout = null;
    target.mDevNameCommit = null;

    devNameCommitView.setOnClickListener(null);
    devNameCommitView = null;
  }
}
