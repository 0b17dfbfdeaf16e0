/*
 * Extends LoadView with an error message callback and a call to finish control.
 */
package com.garroren.robot.ui.mvp.view.device.control;

import com.garroren.library.ui.mvp.base.LoadView;

public interface DeviceControlStateView extends LoadView {

    void showControlError(String msgError);

    void finishControl();

}
