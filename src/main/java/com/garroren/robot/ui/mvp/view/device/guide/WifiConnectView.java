/*
 * Extends LoadView for a Wi-Fi connect step: a connecting message with a resend flag, an error
 * message, and a finish call.
 */
package com.garroren.robot.ui.mvp.view.device.guide;

import com.garroren.library.ui.mvp.base.LoadView;

public interface WifiConnectView extends LoadView {

    void showWifiConnecting(String msgConnect, boolean isSendAgain);

    void showWifiConnectError(String msgError);

    void finishWifiConnect();

}
