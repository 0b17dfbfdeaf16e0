/*
 * Extends LoadView for a Wi-Fi result step. It receives a WifiResultBean, an error message, and
 * separate tip and hint strings.
 */
package com.garroren.robot.ui.mvp.view.device.guide;

import com.garroren.library.ui.mvp.base.LoadView;
import com.garroren.robot.bean.minonix.device.guide.WifiResultBean;

public interface WifiResultView extends LoadView {

    void showWifiResult(WifiResultBean resultBean);

    void showWifiResultError(String msgError);

    void showWifiTip(String tipContent);

    void showWifiHint(String hintContent);

}
