/*
 * Extends LoadView with only an error message callback and a loading message callback.
 */
package com.garroren.robot.ui.mvp.view.device;

import com.garroren.library.ui.mvp.base.LoadView;

public interface DeviceView extends LoadView {

    void showDeviceError(String errorMsg);

    void showDeviceLoading(String msgState, boolean isFinishRefresh);

}
