/*
 * Binds the device detail screen's views into the fields of a DeviceDetailActivity and routes its
 * clickable rows to the activity. The constructor looks up every view by id in the inflated
 * layout. It gives seven clickable views a debouncing listener that calls the activity's single
 * onViewClicked handler. It also keeps those seven views so unbind can later detach their
 * listeners and clear every field it set. Construction must happen first and unbind at most once.
 */
package com.garroren.robot.ui.activity.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means unbind already ran, and a
   * second unbind call reports that as an error.
   */
  private DeviceDetailActivity target;

  /**
   * This field and the six below each hold a view that received a click listener; they are kept
   * only so unbind can remove that listener and drop the reference.
   */
  private View voiceItemView;

  private View versionItemView;

  private View firmwareItemView;

  private View unbindView;

  private View changeNameView;

  private View deviceItemView;

  private View wifiItemView;

  /**
   * Must run on the UI thread with source as the inflated root. Each lookup throws if the id is
   * missing or the view is of the wrong class, naming the field in the message, so a layout change
   * fails here rather than as a later null or cast error.
   */
  @UiThread
  public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AppToolBar.class);
    target.mDeviceImg = Utils.findRequiredViewAsType(source, R.id.device_img, "field 'mDeviceImg'", ImageView.class);
    target.mDeviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'mDeviceName'", TextView.class);
    target.mDeviceElectricValue = Utils.findRequiredViewAsType(source, R.id.dev_msg_battery, "field 'mDeviceElectricValue'", TextView.class);
    target.mWifiName = Utils.findRequiredViewAsType(source, R.id.wifi_name, "field 'mWifiName'", TextView.class);
    target.mDeviceVoiceArrow = Utils.findRequiredViewAsType(source, R.id.device_voice_arrow, "field 'mDeviceVoiceArrow'", ImageView.class);
    target.mDeviceVoiceValue = Utils.findRequiredViewAsType(source, R.id.device_voice_value, "field 'mDeviceVoiceValue'", TextView.class);
    // Clickable rows are fetched as plain Views first, so the same reference can be cast into the
    // typed field, hold the listener and be remembered for unbind.
    View vDeviceVoiceItem = Utils.findRequiredView(source, R.id.device_voice_item, "field 'mDeviceVoiceItem' and method 'onViewClicked'");
    target.mDeviceVoiceItem = Utils.castView(vDeviceVoiceItem, R.id.device_voice_item, "field 'mDeviceVoiceItem'", RelativeLayout.class);
    voiceItemView = vDeviceVoiceItem;
    // The listener captures the final target parameter rather than this.target. It therefore stays
    // valid until unbind removes it. Every clickable row funnels into the one onViewClicked(View),
    // so the activity must tell rows apart by view id.
    vDeviceVoiceItem.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The Ip, Mac, Sn, Store and electricity rows are bound without listeners, so taps on them
    // reach no handler from this binding.
    target.mDeviceIpArrow = Utils.findRequiredViewAsType(source, R.id.device_ip_arrow, "field 'mDeviceIpArrow'", ImageView.class);
    target.mDeviceIpValue = Utils.findRequiredViewAsType(source, R.id.device_ip_value, "field 'mDeviceIpValue'", TextView.class);
    target.mDeviceIpItem = Utils.findRequiredViewAsType(source, R.id.device_ip_item, "field 'mDeviceIpItem'", RelativeLayout.class);
    target.mDeviceMacArrow = Utils.findRequiredViewAsType(source, R.id.device_mac_arrow, "field 'mDeviceMacArrow'", ImageView.class);
    target.mDeviceMacValue = Utils.findRequiredViewAsType(source, R.id.device_mac_value, "field 'mDeviceMacValue'", TextView.class);
    target.mDeviceMacItem = Utils.findRequiredViewAsType(source, R.id.device_mac_item, "field 'mDeviceMacItem'", RelativeLayout.class);
    target.mDeviceVersionArrow = Utils.findRequiredViewAsType(source, R.id.device_version_arrow, "field 'mDeviceVersionArrow'", ImageView.class);
    target.mDeviceVersionValue = Utils.findRequiredViewAsType(source, R.id.device_version_value, "field 'mDeviceVersionValue'", TextView.class);
    View vDeviceVersionItem = Utils.findRequiredView(source, R.id.device_version_item, "field 'mDeviceVersionItem' and method 'onViewClicked'");
    target.mDeviceVersionItem = Utils.castView(vDeviceVersionItem, R.id.device_version_item, "field 'mDeviceVersionItem'", RelativeLayout.class);
    versionItemView = vDeviceVersionItem;
    vDeviceVersionItem.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mDeviceSnArrow = Utils.findRequiredViewAsType(source, R.id.device_sn_arrow, "field 'mDeviceSnArrow'", ImageView.class);
    target.mDeviceSnValue = Utils.findRequiredViewAsType(source, R.id.device_sn_value, "field 'mDeviceSnValue'", TextView.class);
    target.mDeviceSnItem = Utils.findRequiredViewAsType(source, R.id.device_sn_item, "field 'mDeviceSnItem'", RelativeLayout.class);
    target.mDeviceStoreArrow = Utils.findRequiredViewAsType(source, R.id.device_store_arrow, "field 'mDeviceStoreArrow'", ImageView.class);
    target.mDeviceStoreValue = Utils.findRequiredViewAsType(source, R.id.device_store_value, "field 'mDeviceStoreValue'", TextView.class);
    target.mDeviceStoreItem = Utils.findRequiredViewAsType(source, R.id.device_store_item, "field 'mDeviceStoreItem'", RelativeLayout.class);
    target.mDeviceFirmwareArrow = Utils.findRequiredViewAsType(source, R.id.device_firmware_arrow, "field 'mDeviceFirmwareArrow'", ImageView.class);
    target.mDeviceFirmwareValue = Utils.findRequiredViewAsType(source, R.id.device_firmware_value, "field 'mDeviceFirmwareValue'", TextView.class);
    View vDeviceFirmwareItem = Utils.findRequiredView(source, R.id.device_firmware_item, "field 'mDeviceFirmwareItem' and method 'onViewClicked'");
    target.mDeviceFirmwareItem = Utils.castView(vDeviceFirmwareItem, R.id.device_firmware_item, "field 'mDeviceFirmwareItem'", RelativeLayout.class);
    firmwareItemView = vDeviceFirmwareItem;
    vDeviceFirmwareItem.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The unbind button shares the same onViewClicked path as the detail rows.
    View vDeviceUnbind = Utils.findRequiredView(source, R.id.device_unbind, "field 'mDeviceUnbind' and method 'onViewClicked'");
    target.mDeviceUnbind = Utils.castView(vDeviceUnbind, R.id.device_unbind, "field 'mDeviceUnbind'", Button.class);
    unbindView = vDeviceUnbind;
    vDeviceUnbind.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mNestedsctoll = Utils.findRequiredViewAsType(source, R.id.nestedsctoll, "field 'mNestedsctoll'", NestedScrollView.class);
    View vDeviceChangeName = Utils.findRequiredView(source, R.id.device_change_name, "field 'mDeviceChangeName' and method 'onViewClicked'");
    target.mDeviceChangeName = Utils.castView(vDeviceChangeName, R.id.device_change_name, "field 'mDeviceChangeName'", LinearLayout.class);
    changeNameView = vDeviceChangeName;
    vDeviceChangeName.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mDeviceItemValue = Utils.findRequiredViewAsType(source, R.id.device_item_value, "field 'mDeviceItemValue'", TextView.class);
    // The devic_item and devic_wifi_item ids are spelled as in the layout; renaming the id on
    // either side breaks the lookup at construction.
    View vDevicItem = Utils.findRequiredView(source, R.id.devic_item, "field 'mDevicItem' and method 'onViewClicked'");
    target.mDevicItem = Utils.castView(vDevicItem, R.id.devic_item, "field 'mDevicItem'", RelativeLayout.class);
    deviceItemView = vDevicItem;
    vDevicItem.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mDeviceWifiValue = Utils.findRequiredViewAsType(source, R.id.device_wifi_value, "field 'mDeviceWifiValue'", TextView.class);
    View vDevicWifiItem = Utils.findRequiredView(source, R.id.devic_wifi_item, "field 'mDevicWifiItem' and method 'onViewClicked'");
    target.mDevicWifiItem = Utils.castView(vDevicWifiItem, R.id.devic_wifi_item, "field 'mDevicWifiItem'", RelativeLayout.class);
    wifiItemView = vDevicWifiItem;
    vDevicWifiItem.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mDeviceElectricityValue = Utils.findRequiredViewAsType(source, R.id.device_electricity_value, "field 'mDeviceElectricityValue'", TextView.class);
    target.mDevicElectricityItem = Utils.findRequiredViewAsType(source, R.id.devic_electricity_item, "field 'mDevicElectricityItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Every field assigned in the constructor is reset here. A new binding needs its own null
    // assignment, or the activity keeps holding that view after unbind.
    target.mToolbar = null;
    target.mDeviceImg = null;
    target.mDeviceName = null;
    target.mDeviceElectricValue = null;
    target.mWifiName = null;
    target.mDeviceVoiceArrow = null;
    target.mDeviceVoiceValue = null;
    target.mDeviceVoiceItem = null;
    target.mDeviceIpArrow = null;
    target.mDeviceIpValue = null;
    target.mDeviceIpItem = null;
    target.mDeviceMacArrow = null;
    target.mDeviceMacValue = null;
    target.mDeviceMacItem = null;
    target.mDeviceVersionArrow = null;
    target.mDeviceVersionValue = null;
    target.mDeviceVersionItem = null;
    target.mDeviceSnArrow = null;
    target.mDeviceSnValue = null;
    target.mDeviceSnItem = null;
    target.mDeviceStoreArrow = null;
    target.mDeviceStoreValue = null;
    target.mDeviceStoreItem = null;
    target.mDeviceFirmwareArrow = null;
    target.mDeviceFirmwareValue = null;
    target.mDeviceFirmwareItem = null;
    target.mDeviceUnbind = null;
    target.mNestedsctoll = null;
    target.mDeviceChangeName = null;
    target.mDeviceItemValue = null;
    target.mDevicItem = null;
    target.mDeviceWifiValue = null;
    target.mDevicWifiItem = null;
    target.mDeviceElectricityValue = null;
    target.mDevicElectricityItem = null;

    // Listeners are detached before the references are dropped. Each anonymous listener holds the
    // activity, so a view that outlives the screen would otherwise keep the activity reachable.
    voiceItemView.setOnClickListener(null);
    voiceItemView = null;
    versionItemView.setOnClickListener(null);
    versionItemView = null;
    firmwareItemView.setOnClickListener(null);
    firmwareItemView = null;
    unbindView.setOnClickListener(null);
    unbindView = null;
    changeNameView.setOnClickListener(null);
    changeNameView = null;
    deviceItemView.setOnClickListener(null);
    deviceItemView = null;
    wifiItemView.setOnClickListener(null);
    wifiItemView = null;
  }
}
