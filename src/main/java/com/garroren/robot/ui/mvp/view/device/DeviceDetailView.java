/*
 * Extends LoadView for a device detail screen. Hardware, detail and version beans each arrive
 * through their own callback, plus a busy message with an error flag.
 */
package com.garroren.robot.ui.mvp.view.device;

import com.garroren.library.ui.mvp.base.LoadView;
import com.garroren.robot.bean.minonix.device.DeviceDetail;
import com.garroren.robot.bean.minonix.device.DeviceHardwareBean;
import com.garroren.robot.bean.minonix.device.DeviceVersionBean;

public interface DeviceDetailView extends LoadView {

    void showDeviceHardware(DeviceHardwareBean hardwareBean);

    void showDeviceDetail(DeviceDetail deviceDetail);

    void showDeviceVersion(DeviceVersionBean versionBean);

    void showDeviceBusy(String msgState, boolean isError);

}
