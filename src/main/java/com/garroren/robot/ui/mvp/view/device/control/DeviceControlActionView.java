/*
 * Extends LoadView for device control. An action arrives with an int command code and a string
 * parameter. Loading, message, tip and hint text come separately, along with calls to hide the
 * dialog, reset or restart.
 */
package com.garroren.robot.ui.mvp.view.device.control;

import com.garroren.library.ui.mvp.base.LoadView;

public interface DeviceControlActionView extends LoadView {

    void showControlAction(int action, int cmdAction, String cmdParam);

    void showControlLoading(String msgState, boolean isError);

    void showControlMessage(String msgError);

    void showControlTip(String msgState);

    void showControlHint(String msgState);

    void hideControlDialog();

    void resetControl();

    void restartControl();

}
