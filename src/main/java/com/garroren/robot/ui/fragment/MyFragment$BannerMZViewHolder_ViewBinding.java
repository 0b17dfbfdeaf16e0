/*
 * Binds a MyFragment.BannerMZViewHolder's nine view fields to their views inside a device card.
 * The constructor finds each one by id under source, and unbind sets them back to null. The
 * holder's references to the views are held only between these two calls.
 */
package com.garroren.robot.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.robot.R;

public class MyFragment$BannerMZViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. A null value marks the bindings as already cleared.
   */
  private MyFragment.BannerMZViewHolder target;

  @UiThread
  public MyFragment$BannerMZViewHolder_ViewBinding(MyFragment.BannerMZViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if source has no view with this id, or if the view is of
    // another type. The quoted field name labels that error.
    target.mDevName = Utils.findRequiredViewAsType(source, R.id.dev_name, "field 'mDevName'", TextView.class);
    target.mDevBattery = Utils.findRequiredViewAsType(source, R.id.dev_battery, "field 'mDevBattery'", TextView.class);
    target.mDevWifi = Utils.findRequiredViewAsType(source, R.id.dev_wifi, "field 'mDevWifi'", TextView.class);
    target.mDevMsgLayout = Utils.findRequiredViewAsType(source, R.id.dev_msg_layout, "field 'mDevMsgLayout'", LinearLayout.class);
    target.mDevChange = Utils.findRequiredViewAsType(source, R.id.dev_change, "field 'mDevChange'", TextView.class);
    target.mDevOffline = Utils.findRequiredViewAsType(source, R.id.dev_offline, "field 'mDevOffline'", TextView.class);
    target.mMyPageDevItem = Utils.findRequiredViewAsType(source, R.id.my_page_dev_item, "field 'mMyPageDevItem'", RelativeLayout.class);
    target.mDevAdd = Utils.findRequiredViewAsType(source, R.id.dev_add, "field 'mDevAdd'", TextView.class);
    target.mMyPageDevAdd = Utils.findRequiredViewAsType(source, R.id.my_page_dev_add, "field 'mMyPageDevAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // second unbind call therefore finds null and throws instead of clearing twice.
    MyFragment.BannerMZViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDevName = null;
    target.mDevBattery = null;
    target.mDevWifi = null;
    target.mDevMsgLayout = null;
    target.mDevChange = null;
    target.mDevOffline = null;
    target.mMyPageDevItem = null;
    target.mDevAdd = null;
    target.mMyPageDevAdd = null;
  }
}
