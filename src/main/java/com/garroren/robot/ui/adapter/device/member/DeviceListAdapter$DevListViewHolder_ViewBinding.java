/*
 * Wires the views of one device row into a DeviceListAdapter.DevListViewHolder and releases them
 * again. The constructor finds each required view in the inflated row by id and stores it in the
 * holder's fields. It also attaches a debouncing click listener to the row layout that calls the
 * holder's onViewClicked. unbind may run only once afterwards; it clears every field and detaches
 * that listener.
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
import com.garroren.robot.R;

public class DeviceListAdapter$DevListViewHolder_ViewBinding implements Unbinder {
  private DeviceListAdapter.DevListViewHolder target;
  /**
   * Kept only so unbind can remove the click listener from the row layout.
   */
  private View devItemLayoutView;

  @UiThread
  public DeviceListAdapter$DevListViewHolder_ViewBinding(DeviceListAdapter.DevListViewHolder target,
      View source) {
    this.target = target;

    target.mDevItemImg = Utils.findRequiredViewAsType(source, R.id.dev_item_img, "field 'mDevItemImg'", SimpleDraweeView.class);
    target.mDevItemTitle = Utils.findRequiredViewAsType(source, R.id.dev_item_title, "field 'mDevItemTitle'", TextView.class);
    target.mDevItemDesc = Utils.findRequiredViewAsType(source, R.id.dev_item_desc, "field 'mDevItemDesc'", TextView.class);
    // The description string names both the field and the click method, so the error raised when
    // the id is missing in the row points at both.
    View view = Utils.findRequiredView(source, R.id.dev_item_layout, "field 'mDevItemLayout' and method 'onViewClicked'");
    target.mDevItemLayout = Utils.castView(view, R.id.dev_item_layout, "field 'mDevItemLayout'", RelativeLayout.class);
    devItemLayoutView = view;
    // The debouncing listener ignores a tap that arrives while an earlier tap is still being
    // handled on the main thread, so a double tap reports one selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListAdapter.DevListViewHolder target = this.target;
    // A second unbind fails here instead of dereferencing the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDevItemImg = null;
    target.mDevItemTitle = null;
    target.mDevItemDesc = null;
    target.mDevItemLayout = null;
    target.mLine = null;

    // Removing the listener drops the anonymous class that refers to the holder, so the row view
    // no longer keeps it reachable.
    devItemLayoutView.setOnClickListener(null);
    devItemLayoutView = null;
  }
}
