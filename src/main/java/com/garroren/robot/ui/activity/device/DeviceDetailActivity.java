/*
 * Device detail screen: initViews attaches the injected DeviceInfoPresenter, registers with the
 * default EventBus and starts four fetches. Their results come back through showDeviceDetail,
 * showDeviceHardware and showDeviceVersion, which fill the value rows. Taps on the name, Wi-Fi,
 * firmware and unbind rows go to presenter actions, and firmware upgrade and unbinding each need a
 * confirmation dialog first. A StringEvent of type 6 delivers a new name, which updates both name
 * labels and the presenter's cached detail. Notices are shown through showDeviceBusy, which can
 * also close the screen.
 */
package com.garroren.robot.ui.activity.device;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.event.StringEvent;
import com.garroren.robot.bean.minonix.device.DeviceDetail;
import com.garroren.robot.bean.minonix.device.DeviceHardwareBean;
import com.garroren.robot.bean.minonix.device.DeviceVersionBean;
import com.garroren.robot.bean.minonix.device.item.DeviceDetailBean;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.mvp.view.device.DeviceDetailView;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.ui.mvp.device.DeviceInfoPresenter;
import com.garroren.robot.utils.DialogUtils;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.widget.titlebar.AppToolBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DeviceDetailActivity extends BaseActivity implements DeviceDetailView {
  @BindView(R.id.toolbar)
  AppToolBar mToolbar;
  @BindView(R.id.device_img)
  ImageView mDeviceImg;
  @BindView(R.id.device_name)
  TextView mDeviceName;
  @BindView(R.id.device_change_name)
  LinearLayout mDeviceChangeName;
  @BindView(R.id.devic_item)
  RelativeLayout mDevicItem;
  @BindView(R.id.wifi_name)
  TextView mWifiName;
  @BindView(R.id.devic_wifi_item)
  RelativeLayout mDevicWifiItem;
  @BindView(R.id.device_electric_value)
  TextView mDeviceElectricValue;
  @BindView(R.id.devic_electricity_item)
  RelativeLayout mDevicElectricityItem;
  @BindView(R.id.device_voice_value)
  TextView mDeviceVoiceValue;
  @BindView(R.id.device_item_value)
  TextView mDeviceItemValue;
  @BindView(R.id.device_wifi_value)
  TextView mDeviceWifiValue;
  @BindView(R.id.device_electricity_value)
  TextView mDeviceElectricityValue;
  @BindView(R.id.device_sn_value)
  TextView mDeviceSnValue;
  @BindView(R.id.device_ip_value)
  TextView mDeviceIpValue;
  @BindView(R.id.device_mac_value)
  TextView mDeviceMacValue;
  @BindView(R.id.device_store_value)
  TextView mDeviceStoreValue;
  @BindView(R.id.device_firmware_value)
  TextView mDeviceFirmwareValue;
  @BindView(R.id.device_voice_item)
  RelativeLayout mDeviceVoiceItem;
  @BindView(R.id.device_sn_item)
  RelativeLayout mDeviceSnItem;
  @BindView(R.id.device_ip_item)
  RelativeLayout mDeviceIpItem;
  @BindView(R.id.device_mac_item)
  RelativeLayout mDeviceMacItem;
  @BindView(R.id.device_store_item)
  RelativeLayout mDeviceStoreItem;
  @BindView(R.id.device_firmware_item)
  RelativeLayout mDeviceFirmwareItem;
  @BindView(R.id.nestedsctoll)
  NestedScrollView mNestedsctoll;
  @BindView(R.id.device_unbind)
  Button mDeviceUnbind;
  @BindView(R.id.device_voice_arrow)
  ImageView mDeviceVoiceArrow;
  @BindView(R.id.device_sn_arrow)
  ImageView mDeviceSnArrow;
  @BindView(R.id.device_ip_arrow)
  ImageView mDeviceIpArrow;
  @BindView(R.id.device_mac_arrow)
  ImageView mDeviceMacArrow;
  @BindView(R.id.device_store_arrow)
  ImageView mDeviceStoreArrow;
  @BindView(R.id.device_firmware_arrow)
  ImageView mDeviceFirmwareArrow;
  @BindView(R.id.device_version_value)
  TextView mDeviceVersionValue;
  @BindView(R.id.device_version_item)
  RelativeLayout mDeviceVersionItem;
  @BindView(R.id.device_version_arrow)
  ImageView mDeviceVersionArrow;

  /**
   * This field is injected by the activity component in injectPresenter. The click and event
   * handlers also read the cached detail, update availability and battery level from it.
   */
  DeviceInfoPresenter presenter;

  @Override
  protected void injectPresenter(ActivityComponent component) {
    component.injectDeviceDetailActivity(this);
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_device_detail_layout;
  }

  @Override
  protected void initViews() {
    presenter.attachView(this);
    presenter.init(this, getIntent());
    // Registering here lets modifyCallback receive StringEvent posts on the default bus.
    EventBus.getDefault().register(this);
    // The detail, hardware and version callbacks each write different rows, so the screen ends up
    // the same whatever order their results arrive in.
    presenter.fetchDeviceList();
    presenter.fetchDeviceDetail();
    presenter.fetchHardwareInfo();
    presenter.checkFirmwareVersion();
  }

  @Override
  protected void initListeners() {
    applyToolbarStyle(mToolbar, R.color.white);
    mToolbar.setTitleContent(getPageName());
  }

  @Override
  public String getPageName() {
    return "设备详情";
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Subscribe
  public void modifyCallback(StringEvent event) {
    // Only events of type 6 are handled. The new name goes into both name labels and into the
    // presenter's cached detail, and both getDeviceDetail() and its data must already be non-null
    // because they are dereferenced directly.
    if (6 == event.getType()) {
      mDeviceName.setText(event.getStr());
      mDeviceItemValue.setText(event.getStr());
      presenter.getDeviceDetail().getData().setName(event.getStr());
    }
  }

  @OnClick({R.id.device_change_name, R.id.devic_item,
      R.id.devic_wifi_item,
      R.id.device_firmware_item, R.id.device_unbind})
  public void onViewClicked(View view) {
    // The name header and the name row both lead to renameDevice.
    switch (view.getId()) {
      case R.id.device_change_name://修改名字
        presenter.renameDevice();
        break;
      case R.id.device_firmware_item://更新版本
        // An upgrade proceeds only if an update is available and the battery level parses to 20 or
        // more. For example, "35" opens the confirm dialog, "19" shows the low-battery toast, and
        // an empty level shows the insufficient-battery toast. A non-numeric level makes
        // Integer.parseInt throw NumberFormatException. Each refusal passes isFinish false, so the
        // screen stays open.
        if (presenter.isUpdateAvailable()) {
          if (StringUtils.isNotEmpty(presenter.getBatteryLevel())) {
            if (Integer.parseInt(presenter.getBatteryLevel()) < 20) {
              showDeviceBusy("设备当前电量少于20%，无法更新", false);
            } else {
              DialogUtils.showSimpleConfirmDialog(this, "将要进行固件升级", confirmed -> onFirmwareUpgradeConfirmed(confirmed)).setAutoDismiss(true);
            }
          } else {
            showDeviceBusy("设备当前电量不足，无法更新", false);
          }
        } else {
          showDeviceBusy("已是最新版本", false);
        }
        break;
      case R.id.device_unbind://解绑
        DialogUtils.showSimpleConfirmDialog(this, "确定要解除绑定吗？", confirmed -> onUnbindConfirmed(confirmed)).setAutoDismiss(true);
        break;
      case R.id.devic_item://修改名字
        presenter.renameDevice();
        break;
      case R.id.devic_wifi_item://重连wifi
        presenter.changeWifi();
        break;
    }
  }

  /**
   * Dialog callback: only a positive answer starts the upgrade, and a negative one does nothing.
   */
  private void onFirmwareUpgradeConfirmed(boolean confirmed) {
    if (confirmed) {
      presenter.upgradeFirmware();
    }
  }

  /**
   * Dialog callback: unbindDevice runs only on a positive answer.
   */
  private void onUnbindConfirmed(boolean confirmed) {
    if (confirmed) {
      presenter.unbindDevice();
    }
  }

  @Override
  public void onNoMoreData() {

  }

  @Override
  public void showDeviceBusy(String str, boolean isFinish) {
    if (StringUtils.isNotEmpty(str)) {
      UiUtils.showToast(str);
    }
    if (isFinish) {
      finish();
    }
  }

  @Override
  public void showDeviceDetail(DeviceDetail deviceDetail) {
    // A null detail leaves every row unchanged. The name and the Wi-Fi name each fill two views,
    // and an SSID that fails isNotEmpty shows the same placeholder in both.
    if (deviceDetail != null) {
      DeviceDetailBean detail = deviceDetail.getData();
      mDeviceName.setText(detail.getName());
      mDeviceItemValue.setText(detail.getName());
      if (StringUtils.isNotEmpty(detail.getWifissid())) {
        mWifiName.setText(detail.getWifissid());
        mDeviceWifiValue.setText(detail.getWifissid());
      } else {
        mWifiName.setText("暂无wifi");
        mDeviceWifiValue.setText("暂无wifi");
      }
      // Battery and volume are passed to the percent_str resource as strings; for example, a
      // battery of 80 becomes the argument "80".
      mDeviceElectricValue.setText(getResources().getString(R.string.percent_str,
          detail.getBattery() + ""));
      mDeviceElectricityValue.setText(getResources().getString(R.string.percent_str,
          detail.getBattery() + ""));
      mDeviceVoiceValue.setText(getResources().getString(R.string.percent_str,
              detail.getVolume() + ""));
      mDeviceSnValue.setText(detail.getMcid());
      // The firmware row is visible only while the device reports online, so the upgrade tap is
      // reachable only for online devices.
      if (deviceDetail.getData().isOnline()) {
        mDeviceFirmwareItem.setVisibility(View.VISIBLE);
      }
      else {
        mDeviceFirmwareItem.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void showDeviceHardware(DeviceHardwareBean deviceHardware) {
    // Only items whose key is exactly "IP" or "MAC" are used, with case-sensitive matching. Other
    // keys are ignored, and if a key repeats, the last value wins.
    if (deviceHardware != null && deviceHardware.getData() != null) {
      ArrayList<DeviceHardwareBean.DeviceHardwareItem> list = deviceHardware.getData().getList();
      if (list != null) {
        for (DeviceHardwareBean.DeviceHardwareItem item : list) {
          if ("IP".equals(item.getKey())) {
            mDeviceIpValue.setText(item.getVal());
          } else if ("MAC".equals(item.getKey())) {
            mDeviceMacValue.setText(item.getVal());
          }
        }
      }
    }
  }

  @Override
  public void showDeviceVersion(DeviceVersionBean deviceVersionBean) {
    // A null bean or null data leaves the firmware value as it was.
    if (deviceVersionBean != null && deviceVersionBean.getData() != null) {
      mDeviceFirmwareValue.setText(deviceVersionBean.getData().getVersion());
    }
  }

  @Override
  public void onLoadFinished() {

  }
}
