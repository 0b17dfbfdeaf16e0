/*
 * Declares no members of its own, so implementers need only satisfy LoadView.
 */
package com.garroren.robot.ui.mvp.view.device.control;

import com.garroren.library.ui.mvp.base.LoadView;

public interface DeviceControlBaseView extends LoadView {
}
