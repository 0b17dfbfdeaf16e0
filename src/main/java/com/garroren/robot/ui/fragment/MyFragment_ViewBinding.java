/*
 * Binds a MyFragment's view fields and click handling to its layout. The constructor looks up
 * every view by resource id inside source and assigns it to the fragment's field. Fifteen of these
 * views get debouncing click listeners that all call the fragment's single onViewClicked with the
 * clicked view, and each of the fifteen is also kept in a viewSource field. unbind undoes this
 * work once: it drops the target, nulls every bound field and removes each stored listener, so the
 * fragment stops reaching the old views.
 */
package com.garroren.robot.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.library.widget.banner_mz.MZBannerView;
import com.garroren.robot.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind sets it back to null, which also
   * marks the binding as already cleared.
   */
  private MyFragment target;

  /**
   * Remembered click views, numbered in the order their listeners are attached: viewSource for
   * my_logined, viewSource1 for my_login_layout, viewSource2 to viewSource7 for the six operation
   * items, viewSource8 for the logout button, viewSource9 for cur_dev_close, viewSource10 to
   * viewSource13 for the four device setting items and viewSource14 for my_add_dev.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  private View viewSource7;

  private View viewSource8;

  private View viewSource9;

  private View viewSource10;

  private View viewSource11;

  private View viewSource12;

  private View viewSource13;

  private View viewSource14;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: looked up untyped, cast into the field, remembered
    // in a viewSource field, then given its listener.
    View view;
    // Required lookups throw if the id is missing from source or the view is not of the named
    // class; the quoted text names the field in that error.
    target.mMyLayout = Utils.findRequiredViewAsType(source, R.id.my_layout, "field 'mMyLayout'", FrameLayout.class);
    target.mMyImg = Utils.findRequiredViewAsType(source, R.id.my_img, "field 'mMyImg'", SimpleDraweeView.class);
    target.mMyArrow = Utils.findRequiredViewAsType(source, R.id.my_arrow, "field 'mMyArrow'", ImageView.class);
    target.mUsrname = Utils.findRequiredViewAsType(source, R.id.usrname, "field 'mUsrname'", TextView.class);
    target.mBabyName = Utils.findRequiredViewAsType(source, R.id.baby_name, "field 'mBabyName'", TextView.class);
    // my_logined both fills a field and takes a click handler, so it follows the find, cast,
    // remember and listen sequence.
    view = Utils.findRequiredView(source, R.id.my_logined, "field 'mMyLogined' and method 'onViewClicked'");
    target.mMyLogined = Utils.castView(view, R.id.my_logined, "field 'mMyLogined'", RelativeLayout.class);
    viewSource = view;
    // The debouncing listener drops clicks on any debounced view until the main thread runs the
    // re-enable step queued by the first click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls the same handler and passes itself, so the one handler
        // receives the view that was tapped.
        target.onViewClicked(clickedView);
      }
    });
    // A second clickable row; like my_logined it gets its own listener instance rather than a
    // shared one.
    view = Utils.findRequiredView(source, R.id.my_login_layout, "field 'mMyLoginLayout' and method 'onViewClicked'");
    target.mMyLoginLayout = Utils.castView(view, R.id.my_login_layout, "field 'mMyLoginLayout'", RelativeLayout.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain display fields such as this get no listener and no viewSource entry, and unbind only
    // nulls them.
    target.mMyNameLayout = Utils.findRequiredViewAsType(source, R.id.my_name_layout, "field 'mMyNameLayout'", RelativeLayout.class);
    // mMyDevicesBanner must be an MZBannerView at my_devices_banner, or the lookup throws.
    target.mMyDevicesBanner = Utils.findRequiredViewAsType(source, R.id.my_devices_banner, "field 'mMyDevicesBanner'", MZBannerView.class);
    target.mMyDevicesLayout = Utils.findRequiredViewAsType(source, R.id.my_devices_layout, "field 'mMyDevicesLayout'", RelativeLayout.class);
    // Operation items 1 to 6 take viewSource2 to viewSource7 in order; the container
    // my_operation_layout, bound after item 3, is not clickable and uses no slot.
    view = Utils.findRequiredView(source, R.id.my_operation_item1, "field 'mMyOperationItem1' and method 'onViewClicked'");
    target.mMyOperationItem1 = Utils.castView(view, R.id.my_operation_item1, "field 'mMyOperationItem1'", LinearLayout.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_operation_item2, "field 'mMyOperationItem2' and method 'onViewClicked'");
    target.mMyOperationItem2 = Utils.castView(view, R.id.my_operation_item2, "field 'mMyOperationItem2'", LinearLayout.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_operation_item3, "field 'mMyOperationItem3' and method 'onViewClicked'");
    target.mMyOperationItem3 = Utils.castView(view, R.id.my_operation_item3, "field 'mMyOperationItem3'", LinearLayout.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mMyOperationLayout = Utils.findRequiredViewAsType(source, R.id.my_operation_layout, "field 'mMyOperationLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_operation_item4, "field 'mMyOperationItem4' and method 'onViewClicked'");
    target.mMyOperationItem4 = Utils.castView(view, R.id.my_operation_item4, "field 'mMyOperationItem4'", LinearLayout.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_operation_item5, "field 'mMyOperationItem5' and method 'onViewClicked'");
    target.mMyOperationItem5 = Utils.castView(view, R.id.my_operation_item5, "field 'mMyOperationItem5'", LinearLayout.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_operation_item6, "field 'mMyOperationItem6' and method 'onViewClicked'");
    target.mMyOperationItem6 = Utils.castView(view, R.id.my_operation_item6, "field 'mMyOperationItem6'", LinearLayout.class);
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The logout button is the only Button bound here; castView fails if my_btn_loginout is some
    // other type.
    view = Utils.findRequiredView(source, R.id.my_btn_loginout, "field 'mMyBtnLoginout' and method 'onViewClicked'");
    target.mMyBtnLoginout = Utils.castView(view, R.id.my_btn_loginout, "field 'mMyBtnLoginout'", Button.class);
    viewSource8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mNestedsctoll is bound as a support-library NestedScrollView, so a plain ScrollView at that
    // id would fail the class check.
    target.mNestedsctoll = Utils.findRequiredViewAsType(source, R.id.nestedsctoll, "field 'mNestedsctoll'", NestedScrollView.class);
    target.mCurDevName = Utils.findRequiredViewAsType(source, R.id.cur_dev_name, "field 'mCurDevName'", TextView.class);
    // cur_dev_close is clickable, while the nearby current-device name, count and on/off texts are
    // display only.
    view = Utils.findRequiredView(source, R.id.cur_dev_close, "field 'mCurDevClose' and method 'onViewClicked'");
    target.mCurDevClose = Utils.castView(view, R.id.cur_dev_close, "field 'mCurDevClose'", ImageView.class);
    viewSource9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mMyDevNum = Utils.findRequiredViewAsType(source, R.id.my_dev_num, "field 'mMyDevNum'", TextView.class);
    target.mCurDevOnOff = Utils.findRequiredViewAsType(source, R.id.cur_dev_on_off, "field 'mCurDevOnOff'", TextView.class);
    // Each device setting item binds its image and value text first and then the clickable row
    // itself; items 1 to 4 take viewSource10 to viewSource13.
    target.mMyDevSetItem1Img = Utils.findRequiredViewAsType(source, R.id.my_dev_set_item1_img, "field 'mMyDevSetItem1Img'", ImageView.class);
    target.mMyDevSetItem1Value = Utils.findRequiredViewAsType(source, R.id.my_dev_set_item1_value, "field 'mMyDevSetItem1Value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_dev_set_item1, "field 'mMyDevSetItem1' and method 'onViewClicked'");
    target.mMyDevSetItem1 = Utils.castView(view, R.id.my_dev_set_item1, "field 'mMyDevSetItem1'", RelativeLayout.class);
    viewSource10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mMyDevSetItem2Img = Utils.findRequiredViewAsType(source, R.id.my_dev_set_item2_img, "field 'mMyDevSetItem2Img'", ImageView.class);
    target.mMyDevSetItem2Value = Utils.findRequiredViewAsType(source, R.id.my_dev_set_item2_value, "field 'mMyDevSetItem2Value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_dev_set_item2, "field 'mMyDevSetItem2' and method 'onViewClicked'");
    target.mMyDevSetItem2 = Utils.castView(view, R.id.my_dev_set_item2, "field 'mMyDevSetItem2'", RelativeLayout.class);
    viewSource11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mMyDevSetItem3Img = Utils.findRequiredViewAsType(source, R.id.my_dev_set_item3_img, "field 'mMyDevSetItem3Img'", ImageView.class);
    target.mMyDevSetItem3Value = Utils.findRequiredViewAsType(source, R.id.my_dev_set_item3_value, "field 'mMyDevSetItem3Value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_dev_set_item3, "field 'mMyDevSetItem3' and method 'onViewClicked'");
    target.mMyDevSetItem3 = Utils.castView(view, R.id.my_dev_set_item3, "field 'mMyDevSetItem3'", RelativeLayout.class);
    viewSource12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mMyDevSetItem4Img = Utils.findRequiredViewAsType(source, R.id.my_dev_set_item4_img, "field 'mMyDevSetItem4Img'", ImageView.class);
    target.mMyDevSetItem4Value = Utils.findRequiredViewAsType(source, R.id.my_dev_set_item4_value, "field 'mMyDevSetItem4Value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_dev_set_item4, "field 'mMyDevSetItem4' and method 'onViewClicked'");
    target.mMyDevSetItem4 = Utils.castView(view, R.id.my_dev_set_item4, "field 'mMyDevSetItem4'", RelativeLayout.class);
    viewSource13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // my_add_dev only has a click handler, so it is fetched without a cast and has no field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.my_add_dev, "method 'onViewClicked'");
    viewSource14 = view;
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
    // Read into a local first so the check and the clearing below work on the same reference.
    MyFragment target = this.target;
    // Unbinding twice throws here rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks this binding as spent before any field is cleared.
    this.target = null;

    // After these assignments the fragment no longer holds references to the old views.
    target.mMyLayout = null;
    target.mMyImg = null;
    target.mMyArrow = null;
    target.mUsrname = null;
    target.mBabyName = null;
    target.mMyLogined = null;
    target.mMyLoginLayout = null;
    target.mMyNameLayout = null;
    target.mMyDevicesBanner = null;
    target.mMyDevicesLayout = null;
    target.mMyOperationItem1 = null;
    target.mMyOperationItem2 = null;
    target.mMyOperationItem3 = null;
    target.mMyOperationLayout = null;
    target.mMyOperationItem4 = null;
    target.mMyOperationItem5 = null;
    target.mMyOperationItem6 = null;
    target.mMyBtnLoginout = null;
    target.mNestedsctoll = null;
    target.mCurDevName = null;
    target.mCurDevClose = null;
    target.mMyDevNum = null;
    target.mCurDevOnOff = null;
    target.mMyDevSetItem1Img = null;
    target.mMyDevSetItem1Value = null;
    target.mMyDevSetItem1 = null;
    target.mMyDevSetItem2Img = null;
    target.mMyDevSetItem2Value = null;
    target.mMyDevSetItem2 = null;
    target.mMyDevSetItem3Img = null;
    target.mMyDevSetItem3Value = null;
    target.mMyDevSetItem3 = null;
    target.mMyDevSetItem4Img = null;
    target.mMyDevSetItem4Value = null;
    target.mMyDevSetItem4 = null;

    // Listeners are removed because each one holds the fragment through target; leaving them would
    // keep it reachable from the views.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
    viewSource8.setOnClickListener(null);
    viewSource8 = null;
    viewSource9.setOnClickListener(null);
    viewSource9 = null;
    viewSource10.setOnClickListener(null);
    viewSource10 = null;
    viewSource11.setOnClickListener(null);
    viewSource11 = null;
    viewSource12.setOnClickListener(null);
    viewSource12 = null;
    viewSource13.setOnClickListener(null);
    viewSource13 = null;
    // viewSource14 is the last slot. Adding a clickable view means a new field, a listener in the
    // constructor and a matching removal here.
    viewSource14.setOnClickListener(null);
    viewSource14 = null;
  }
}
