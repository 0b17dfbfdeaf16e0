/*
 * Extends LoadView with one callback that delivers an ArrayList of DeviceBean and one that reports
 * a state message flagged as error or not.
 */
package com.garroren.robot.ui.mvp.view.device;

import com.garroren.library.ui.mvp.base.LoadView;
import com.garroren.robot.bean.minonix.device.item.DeviceBean;

import java.util.ArrayList;

public interface DeviceListView extends LoadView {

    void showDeviceList(ArrayList<DeviceBean> deviceList);

    void showDeviceListState(String msgState, boolean isError);

}
