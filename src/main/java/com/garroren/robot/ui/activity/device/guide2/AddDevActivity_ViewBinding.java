/*
 * Connects AddDevActivity's view fields to the views of its layout, wires four of those views to
 * the activity's onViewClicked, and undoes all of it in unbind. The constructor runs on the UI
 * thread, looks up each ID in source and assigns the result to the matching activity field. The
 * four clickable views are also kept here so unbind can detach their listeners after nulling the
 * fields. The activity reference doubles as a bound flag: it is set once in the constructor and
 * cleared in unbind, which refuses to run a second time.
 */
package com.garroren.robot.ui.activity.device.guide2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.input.PasswordEditTextNoLine;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class AddDevActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that the bindings
   * were already released.
   */
  private AddDevActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view; the same applies to the
   * three view fields below.
   */
  private View guideButView;

  private View helpStrView;

  private View step3HelpStrView;

  private View wifiListView;

  /**
   * Every lookup is required: a missing ID or a view of another type makes the constructor throw,
   * so the layout must contain all of these views for binding to succeed.
   */
  @UiThread
  public AddDevActivity_ViewBinding(final AddDevActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call searches source by ID, checks that the view is of the given
    // class, and stores it directly on the activity field. The quoted field description is what
    // appears in the error text if the lookup fails.
    target.mGuide2Titlebar = Utils.findRequiredViewAsType(source, R.id.guide2_titlebar, "field 'mGuide2Titlebar'", AppToolBar.class);
    target.mGuideImg = Utils.findRequiredViewAsType(source, R.id.guide_img, "field 'mGuideImg'", SimpleDraweeView.class);
    target.mGifImgLayout = Utils.findRequiredViewAsType(source, R.id.gif_img_layout, "field 'mGifImgLayout'", RelativeLayout.class);
    target.mItem1Img = Utils.findRequiredViewAsType(source, R.id.item1_img, "field 'mItem1Img'", ImageView.class);
    target.mItem1Title = Utils.findRequiredViewAsType(source, R.id.item1_title, "field 'mItem1Title'", TextView.class);
    target.mItem1TitleLayout = Utils.findRequiredViewAsType(source, R.id.item1_title_layout, "field 'mItem1TitleLayout'", LinearLayout.class);
    target.mItem1SubTitle = Utils.findRequiredViewAsType(source, R.id.item1_sub_title, "field 'mItem1SubTitle'", TextView.class);
    target.mItem1Layout = Utils.findRequiredViewAsType(source, R.id.item1_layout, "field 'mItem1Layout'", RelativeLayout.class);
    target.mItem2Img = Utils.findRequiredViewAsType(source, R.id.item2_img, "field 'mItem2Img'", ImageView.class);
    target.mItem2Title = Utils.findRequiredViewAsType(source, R.id.item2_title, "field 'mItem2Title'", TextView.class);
    target.mItem2TitleLayout = Utils.findRequiredViewAsType(source, R.id.item2_title_layout, "field 'mItem2TitleLayout'", LinearLayout.class);
    target.mItem2SubTitle = Utils.findRequiredViewAsType(source, R.id.item2_sub_title, "field 'mItem2SubTitle'", TextView.class);
    target.mItem2Layout = Utils.findRequiredViewAsType(source, R.id.item2_layout, "field 'mItem2Layout'", RelativeLayout.class);
    target.mItem3Img = Utils.findRequiredViewAsType(source, R.id.item3_img, "field 'mItem3Img'", ImageView.class);
    target.mWifiSpinner = Utils.findRequiredViewAsType(source, R.id.wifi_spinner, "field 'mWifiSpinner'", Spinner.class);
    target.mWifiName = Utils.findRequiredViewAsType(source, R.id.wifi_name, "field 'mWifiName'", DeletableEditTextNoLine.class);
    target.mItem3Title = Utils.findRequiredViewAsType(source, R.id.item3_title, "field 'mItem3Title'", TextView.class);
    target.mItem3TitleLayout = Utils.findRequiredViewAsType(source, R.id.item3_title_layout, "field 'mItem3TitleLayout'", LinearLayout.class);
    target.mItem3SubTitle = Utils.findRequiredViewAsType(source, R.id.item3_sub_title, "field 'mItem3SubTitle'", TextView.class);
    target.mItem3Sub1Title = Utils.findRequiredViewAsType(source, R.id.item3_sub1_title, "field 'mItem3Sub1Title'", TextView.class);
    target.mWifiNameLayout = Utils.findRequiredViewAsType(source, R.id.wifi_name_layout, "field 'mWifiNameLayout'", RelativeLayout.class);
    // The field named mItem31Title holds a PasswordEditTextNoLine bound from item31_title, so
    // despite the name it is an input widget, not a TextView.
    target.mItem31Title = Utils.findRequiredViewAsType(source, R.id.item31_title, "field 'mItem31Title'", PasswordEditTextNoLine.class);
    target.mWifiLayout = Utils.findRequiredViewAsType(source, R.id.wifi_layout, "field 'mWifiLayout'", LinearLayout.class);
    target.mItem3Layout = Utils.findRequiredViewAsType(source, R.id.item3_layout, "field 'mItem3Layout'", RelativeLayout.class);
    target.mItem4Img = Utils.findRequiredViewAsType(source, R.id.item4_img, "field 'mItem4Img'", ImageView.class);
    target.mItem4Title = Utils.findRequiredViewAsType(source, R.id.item4_title, "field 'mItem4Title'", TextView.class);
    target.mItem4TitleLayout = Utils.findRequiredViewAsType(source, R.id.item4_title_layout, "field 'mItem4TitleLayout'", LinearLayout.class);
    target.mItem4SubTitle = Utils.findRequiredViewAsType(source, R.id.item4_sub_title, "field 'mItem4SubTitle'", TextView.class);
    target.mItem4Layout = Utils.findRequiredViewAsType(source, R.id.item4_layout, "field 'mItem4Layout'", RelativeLayout.class);
    // Reused for each of the four clickable views: it holds the untyped view just long enough to
    // set the listener and remember it in the matching field.
    View view;
    // findRequiredView and castView split the lookup so the same untyped view can be assigned to
    // mGuideBut as a Button and also given a listener.
    view = Utils.findRequiredView(source, R.id.guide_but, "field 'mGuideBut' and method 'onViewClicked'");
    target.mGuideBut = Utils.castView(view, R.id.guide_but, "field 'mGuideBut'", Button.class);
    guideButView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the current one
    // has been handled and the main loop has moved on, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four clickable views call the same onViewClicked with the clicked view, so the
        // activity has to tell them apart by view ID.
        target.onViewClicked(clickedView);
      }
    });
    target.mDeviceItem1Img = Utils.findRequiredViewAsType(source, R.id.device_item1_img, "field 'mDeviceItem1Img'", SimpleDraweeView.class);
    target.mDeviceItem1Text1 = Utils.findRequiredViewAsType(source, R.id.device_item1_text1, "field 'mDeviceItem1Text1'", TextView.class);
    // Bound from step2_item1_layout; this field and mDeviceItem2Layout use step2_ IDs although
    // their field names start with mDevice.
    target.mDeviceItem1Layout = Utils.findRequiredViewAsType(source, R.id.step2_item1_layout, "field 'mDeviceItem1Layout'", RelativeLayout.class);
    target.mDeviceItem2Img = Utils.findRequiredViewAsType(source, R.id.device_item2_img, "field 'mDeviceItem2Img'", SimpleDraweeView.class);
    target.mDeviceItem2Text1 = Utils.findRequiredViewAsType(source, R.id.device_item2_text1, "field 'mDeviceItem2Text1'", TextView.class);
    target.mDeviceItem2Text2 = Utils.findRequiredViewAsType(source, R.id.device_item2_text2, "field 'mDeviceItem2Text2'", TextView.class);
    // mHelpStr follows the same single-handler pattern as the guide button.
    view = Utils.findRequiredView(source, R.id.help_str, "field 'mHelpStr' and method 'onViewClicked'");
    target.mHelpStr = Utils.castView(view, R.id.help_str, "field 'mHelpStr'", TextView.class);
    helpStrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mDeviceItem2Layout = Utils.findRequiredViewAsType(source, R.id.step2_item2_layout, "field 'mDeviceItem2Layout'", RelativeLayout.class);
    target.mStep2Layout = Utils.findRequiredViewAsType(source, R.id.step2_layout, "field 'mStep2Layout'", RelativeLayout.class);
    target.mStep3WifiImg = Utils.findRequiredViewAsType(source, R.id.step3_wifi_img, "field 'mStep3WifiImg'", ImageView.class);
    target.mStep3NoWifiImg = Utils.findRequiredViewAsType(source, R.id.step3_no_wifi_img, "field 'mStep3NoWifiImg'", ImageView.class);
    // The step-three help text is a second, separate clickable help view, also routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.step3_help_str, "field 'mStep3HelpStr' and method 'onViewClicked'");
    target.mStep3HelpStr = Utils.castView(view, R.id.step3_help_str, "field 'mStep3HelpStr'", TextView.class);
    step3HelpStrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mHintstr = Utils.findRequiredViewAsType(source, R.id.hintstr, "field 'mHintstr'", TextView.class);
    target.mStep3WifiLayout = Utils.findRequiredViewAsType(source, R.id.step3_wifi_layout, "field 'mStep3WifiLayout'", RelativeLayout.class);
    target.mDeviceStep4SettingImg = Utils.findRequiredViewAsType(source, R.id.device_step4_setting_img, "field 'mDeviceStep4SettingImg'", SimpleDraweeView.class);
    // The ID and the field both use the spelling Settting; renaming either means updating this
    // line.
    target.mDeviceStep4SetttingText1 = Utils.findRequiredViewAsType(source, R.id.device_step4_settting_text1, "field 'mDeviceStep4SetttingText1'", TextView.class);
    target.mDeviceStep4Setting = Utils.findRequiredViewAsType(source, R.id.device_step4_setting, "field 'mDeviceStep4Setting'", RelativeLayout.class);
    target.mDeviceStep4FailImg = Utils.findRequiredViewAsType(source, R.id.device_step4_fail_img, "field 'mDeviceStep4FailImg'", SimpleDraweeView.class);
    target.mDeviceStep4FailText1 = Utils.findRequiredViewAsType(source, R.id.device_step4_fail_text1, "field 'mDeviceStep4FailText1'", TextView.class);
    target.mDeviceStep4Fail = Utils.findRequiredViewAsType(source, R.id.device_step4_fail, "field 'mDeviceStep4Fail'", RelativeLayout.class);
    target.mStep3Layout = Utils.findRequiredViewAsType(source, R.id.step3_layout, "field 'mStep3Layout'", LinearLayout.class);
    target.mDeviceStep4SuccImg = Utils.findRequiredViewAsType(source, R.id.device_step4_succ_img, "field 'mDeviceStep4SuccImg'", SimpleDraweeView.class);
    target.mDeviceStep4SuccText1 = Utils.findRequiredViewAsType(source, R.id.device_step4_succ_text1, "field 'mDeviceStep4SuccText1'", TextView.class);
    target.mStep4SuccLayout = Utils.findRequiredViewAsType(source, R.id.step4_succ_layout, "field 'mStep4SuccLayout'", RelativeLayout.class);
    // mWifiList is a TextView, not a list widget, and is the fourth view routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.wifi_list, "field 'mWifiList' and method 'onViewClicked'");
    target.mWifiList = Utils.castView(view, R.id.wifi_list, "field 'mWifiList'", TextView.class);
    wifiListView = view;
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
    // Copied into a local so the reference can be cleared before the fields are reset, while this
    // method can still reach the activity.
    AddDevActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first marks the binding as released even if a later step throws.
    this.target = null;

    // Every field the constructor assigned is nulled here. A field added to the constructor must
    // also be added to this list, or the activity keeps holding that view.
    target.mGuide2Titlebar = null;
    target.mGuideImg = null;
    target.mGifImgLayout = null;
    target.mItem1Img = null;
    target.mItem1Title = null;
    target.mItem1TitleLayout = null;
    target.mItem1SubTitle = null;
    target.mItem1Layout = null;
    target.mItem2Img = null;
    target.mItem2Title = null;
    target.mItem2TitleLayout = null;
    target.mItem2SubTitle = null;
    target.mItem2Layout = null;
    target.mItem3Img = null;
    target.mWifiSpinner = null;
    target.mWifiName = null;
    target.mItem3Title = null;
    target.mItem3TitleLayout = null;
    target.mItem3SubTitle = null;
    target.mItem3Sub1Title = null;
    target.mWifiNameLayout = null;
    target.mItem31Title = null;
    target.mWifiLayout = null;
    target.mItem3Layout = null;
    target.mItem4Img = null;
    target.mItem4Title = null;
    target.mItem4TitleLayout = null;
    target.mItem4SubTitle = null;
    target.mItem4Layout = null;
    target.mGuideBut = null;
    target.mDeviceItem1Img = null;
    target.mDeviceItem1Text1 = null;
    target.mDeviceItem1Layout = null;
    target.mDeviceItem2Img = null;
    target.mDeviceItem2Text1 = null;
    target.mDeviceItem2Text2 = null;
    target.mHelpStr = null;
    target.mDeviceItem2Layout = null;
    target.mStep2Layout = null;
    target.mStep3WifiImg = null;
    target.mStep3NoWifiImg = null;
    target.mStep3HelpStr = null;
    target.mHintstr = null;
    target.mStep3WifiLayout = null;
    target.mDeviceStep4SettingImg = null;
    target.mDeviceStep4SetttingText1 = null;
    target.mDeviceStep4Setting = null;
    target.mDeviceStep4FailImg = null;
    target.mDeviceStep4FailText1 = null;
    target.mDeviceStep4Fail = null;
    target.mStep3Layout = null;
    target.mDeviceStep4SuccImg = null;
    target.mDeviceStep4SuccText1 = null;
    target.mStep4SuccLayout = null;
    target.mWifiList = null;

    // Listeners are removed only after the fields are cleared. This still works because the saved
    // view references here still point at the views. Dropping each listener removes the anonymous
    // class's reference to the activity from that view.
    guideButView.setOnClickListener(null);
    guideButView = null;
    helpStrView.setOnClickListener(null);
    helpStrView = null;
    step3HelpStrView.setOnClickListener(null);
    step3HelpStrView = null;
    wifiListView.setOnClickListener(null);
    wifiListView = null;
  }
}
