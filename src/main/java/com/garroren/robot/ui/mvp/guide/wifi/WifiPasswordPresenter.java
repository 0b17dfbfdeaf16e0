/*
 * Presenter for the Wi-Fi password step. loadCurrentWifi reads the phone's current network name
 * and routes the view to its finish or error callback. submitWifiPassword checks that a password
 * was typed, then opens the next guide page with the stored name and the password. setContext must
 * come first, and loadCurrentWifi must run before submitWifiPassword, since the submitted name is
 * the one it stored.
 */
package com.garroren.robot.ui.mvp.guide.wifi;

import android.content.Context;
import android.content.Intent;

import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.device.guide.AddDeviceActivity;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.device.guide.WifiConnectView;
import com.garroren.robot.utils.WifiUtils;

import fragmentation.SupportFragment;

public class WifiPasswordPresenter extends BasePresenter<WifiConnectView> {

    private Context context;
    private String wifiName;

    public WifiPasswordPresenter(SupportFragment fragment, UserApi http) {
        super(fragment, http);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void loadCurrentWifi() {
        String ipAddress = WifiUtils.getIpAddress2(context);
        wifiName = WifiUtils.getCurrentSsid(context);

        LogUtils.debugLog("wifi 名：" + wifiName + " wifi IP : " + ipAddress);
        // getCurrentSsid has already taken off the quotes the SSID is reported in.
        if (StringUtils.isEmpty(wifiName)) {
            view.finishWifiConnect();
        } else {
            view.showWifiConnectError(wifiName);
        }
    }

    public void submitWifiPassword(String password) {
        if (!isPasswordValid(password)) {
            return;
        }

        Intent it = new Intent(context, AddDeviceActivity.class);
        it.putExtra("show_page", "guide_step_4");
        it.putExtra("wifi_name", wifiName);
        // The "wifi_name" and "wifi_pwd" keys match the ones SoundwavePresenter.initArguments
        // reads.
        it.putExtra("wifi_pwd", password);

        context.startActivity(it);
    }

    public boolean isPasswordValid(String password) {
        boolean valid = false;
        // An empty or missing password shows a prompt in the view and returns false, so
        // submitWifiPassword stops before opening any page.
        if (StringUtils.isEmpty(password)) {
            view.showWifiConnecting("请输入wifi密码", false);
        } else {
            valid = true;
        }

        return valid;
    }
}
