/*
 * Requests the sound-wave audio used for Wi-Fi setup through one eagerly created instance. The
 * SSID and password join the session fields from AccountUtil, and the reply is adapted from a
 * ResultListener to the WifiConfigListener the caller gave.
 */
package com.minonix.sdk.base;

import com.garroren.robot.bean.minonix.Requests;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.HttpRequest;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.AccountUtil;

import java.util.Map;

/**
 * 声波配网：取得带有 Wi-Fi 信息的声波音频
 */
public class WifiConfigManager {

    private static WifiConfigManager instance = new WifiConfigManager();

    public static WifiConfigManager getInstance() {
        return instance;
    }

    private WifiConfigManager() {
    }

    public void getSoundwave(String ssid, String pwd, final WifiConfigListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        req.put("ssid", ssid);
        req.put("pwd", pwd);
        HttpRequest.post(null, Requests.getUrl(Requests.WIFI_SOUNDWAVE), req, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                // Success hands the listener the ResultSupport's string form; errors pass through
                // with the same code and message.
                listener.onSuccess(result.toString());
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }
        });
    }
}
