/*
 * Adds no members to LoadView and gives this view a distinct type.
 */
package com.garroren.robot.ui.mvp.view.device.control;

import com.garroren.library.ui.mvp.base.LoadView;

public interface DeviceControlExtraView extends LoadView {
}
