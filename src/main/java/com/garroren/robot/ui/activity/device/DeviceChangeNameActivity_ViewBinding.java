/*
 * Butter Knife binding for the rename screen: the constructor resolves five views by id into the
 * activity's fields. It also attaches a debounced click listener to the commit button, and that
 * listener calls onViewClicked. The button view is kept in devNameCommitView so unbind can detach
 * the listener. unbind also nulls every bound field and may run only once.
 */
package com.garroren.robot.ui.activity.device;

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

public class DeviceChangeNameActivity_ViewBinding implements Unbinder {
  private DeviceChangeNameActivity target;

  private View devNameCommitView;

  @UiThread
  public DeviceChangeNameActivity_ViewBinding(final DeviceChangeNameActivity target, View source) {
    this.target = target;

    View view;
    target.mChangeDevNameTitlebar = Utils.findRequiredViewAsType(source, R.id.change_dev_name_titlebar, "field 'mChangeDevNameTitlebar'", AppToolBar.class);
    target.mDevNameHintStr = Utils.findRequiredViewAsType(source, R.id.dev_name_hint_str, "field 'mDevNameHintStr'", TextView.class);
    target.mDevName = Utils.findRequiredViewAsType(source, R.id.dev_name, "field 'mDevName'", DeletableEditTextNoLine.class);
    target.mDevNameLayout = Utils.findRequiredViewAsType(source, R.id.dev_name_layout, "field 'mDevNameLayout'", LinearLayout.class);
    // The commit button is first fetched as a plain View because it serves both as the listener
    // host and, after castView, as the Button field. The error text names both uses so that a
    // missing id points to each of them.
    view = Utils.findRequiredView(source, R.id.dev_name_commit, "field 'mDevNameCommit' and method 'onViewClicked'");
    target.mDevNameCommit = Utils.castView(view, R.id.dev_name_commit, "field 'mDevNameCommit'", Button.class);
    devNameCommitView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so rapid taps do
    // not submit the name twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceChangeNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChangeDevNameTitlebar = null;
    target.mDevNameHintStr = null;
    target.mDevName = null;
    target.mDevNameLayout = null;
    target.mDevNameCommit = null;

    // Clearing the listener releases the anonymous class, which captures the activity as target,
    // so the button no longer holds the activity.
    devNameCommitView.setOnClickListener(null);
    devNameCommitView = null;
  }
}
