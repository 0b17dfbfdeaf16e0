/*
 * Drives Wi-Fi setup by sound. requestSoundwave asks the SDK for a sound file built from the Wi-Fi
 * name and password while a dotted loading text animates. playSoundwave plays that file and starts
 * polling the bind status, and a successful poll records the device as current and tells the view.
 * Two CountDownTimers share fields with the SDK callbacks: soundwaveTimer repeats until the result
 * has arrived, and bindTimer polls for a limited time. initArguments must run before
 * requestSoundwave so the name and password are set.
 */
package com.garroren.robot.ui.mvp.guide.wifi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.account.AccountManager;
import com.minonix.sdk.base.WifiConfigListener;
import com.minonix.sdk.base.WifiConfigManager;
import com.minonix.sdk.device.DeviceManager;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.bean.minonix.device.guide.MapResultBean;
import com.garroren.robot.bean.minonix.device.guide.WifiResultBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.IndexActivity;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.device.guide.WifiResultView;
import com.garroren.robot.utils.JsonUtils;
import com.garroren.robot.utils.audio2.AudioPlayer;

import fragmentation.SupportFragment;

public class SoundwavePresenter extends BasePresenter<WifiResultView> {
    /**
     * Taken from the fragment's activity at construction, so the fragment must already have an
     * activity by then.
     */
    private Context context;
    private DeviceManager deviceManager;

    private String wifiName;
    private String wifiPassword;

    /**
     * Set by the getSoundwave callback and null until then. soundwaveTimer checks it to decide
     * whether to show the result.
     */
    private WifiResultBean wifiResult;
    private MapResultBean mapResult;

    /**
     * tickIndex picks the number of dots. countdown counts the ticks left in the current pass,
     * going from 6 down to 0.
     */
    private int tickIndex;
    private int countdown;

    /**
     * Ticks every 500 ms over 3.1 s. The view's showWifiResultError call is used here to show the
     * loading text.
     */
    private CountDownTimer soundwaveTimer = new CountDownTimer(3100, 500) {
        @Override
        public void onTick(long l) {
            // tickIndex runs from 1 to 6 and then wraps: 1 and 4 show one dot, 2 and 5 show two, 3
            // and 6 show three. A seventh tick resets to 1 and shows one dot again.
            if (tickIndex > 6) {
                tickIndex = 1;
            }
            switch (tickIndex % 3) {
                case 0:
                    view.showWifiResultError("正在加载声波...");
                    break;
                case 1:
                    view.showWifiResultError("正在加载声波.");
                    break;
                case 2:
                    view.showWifiResultError("正在加载声波..");
                    break;
            }

            tickIndex++;

            if (countdown > 0) {
                countdown--;
            }
        }

        @Override
        public void onFinish() {
            // If the result is still missing, or fewer than six ticks have counted down,
            // startCountdown resets both counters and runs another pass. Otherwise the result is
            // shown once and the animation stops.
            if (wifiResult == null || countdown != 0) {
                startCountdown();
            } else {
                view.showWifiResult(wifiResult);
            }
        }
    };

    /**
     * Calls queryDeviceBind about every 3 s for 30 s, roughly ten polls, unless a success or an
     * error cancels it first.
     */
    private CountDownTimer bindTimer = new CountDownTimer(30000, 3000) {
        @Override
        public void onTick(long l) {
            queryDeviceBind();
        }

        @Override
        public void onFinish() {
            // Reaching the end means no success was seen in time, so the failure tip is shown.
            bindTimer.cancel();
            view.showWifiTip("配网失败，请重试！");
        }
    };

    public SoundwavePresenter(SupportFragment fragment, UserApi http) {
        super(fragment, http);
        context = fragment.getActivity();
        deviceManager = new DeviceManager(context);
    }

    public void initArguments(Bundle args) {
        // With null arguments both fields stay null and are passed to getSoundwave as null.
        if (args != null) {
            wifiName = args.getString("wifi_name");
            wifiPassword = args.getString("wifi_pwd");
        }
    }

    public void cancelCountdown() {
        if (soundwaveTimer != null) {
            soundwaveTimer.cancel();
        }
        bindTimer.cancel();
    }

    /**
     * Resets the counters before each start, so every pass needs six fresh ticks before onFinish
     * can show the result.
     */
    public void startCountdown() {
        countdown = 6;
        tickIndex = 1;
        soundwaveTimer.start();
    }

    public void requestSoundwave() {
        startCountdown();

        // The callbacks store the result, or stop the animation and report the error. The
        // soundwave timer's onFinish is what shows the result.
        WifiConfigManager.getInstance().getSoundwave(wifiName, wifiPassword, new WifiConfigListener() {
            @Override
            public void onSuccess(String s) {
                LogUtils.debugLog("获取声波返回：" + s);
                wifiResult = JsonUtils.fromJson(s, WifiResultBean.class);
                LogUtils.debugLog("file Path : " + wifiResult.getData().getFile());
            }

            @Override
            public void onError(int code, String s) {
                LogUtils.debugLog("获取声错误返回：" + s);
                // The timers stop first, so the loading text and any bind polling end before the
                // error code is handled.
                cancelCountdown();
                handleErrorCode(code);
            }
        });
    }

    public void playSoundwave() {
        // Without a soundwave result nothing plays, but bind polling still starts.
        if (wifiResult != null) {
            AudioPlayer.play(context, wifiResult.getData().getFile());
        }

        startBindPolling();
    }

    public void onPlaySuccess() {
        LogUtils.debugLog("播放完成...");
    }

    public void onPlayError() {
        LogUtils.debugLog("播放错误...");
    }

    public void startBindPolling() {
        bindTimer.start();
    }

    public void queryDeviceBind() {
        deviceManager.getDeviceBindInfo(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                // A nonzero result is ignored, and the next tick polls again.
                if (resultSupport.getResult() == 0) {
                    // The string form of the "data" model is parsed into MapResultData. The
                    // envelope result and message are copied over separately.
                    String modelStr = resultSupport.getModel("data").toString();
                    mapResult = new MapResultBean();
                    mapResult.setResult(resultSupport.getResult());
                    mapResult.setMsg(resultSupport.getMsg());

                    // 处理data节点
                    mapResult.setData(JsonUtils.fromJson(modelStr, MapResultBean.MapResultData.class));
                    handleBindResult();
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.errorLog("配网轮询返回错误：" + msg);
                // Any poll error ends polling for good. It passes the code to handleErrorCode and
                // shows the failure tip.
                handleErrorCode(code);
                view.showWifiTip("配网失败，请重试！");
                bindTimer.cancel();
            }
        });
    }

    public void handleBindResult() {
        if (mapResult != null) {
            // Only a "success" result stops polling and records the device as current (in the
            // SDK's session and in MinonixConstants), managed and online.
            if ("success".equals(mapResult.getData().getResult())) {
                bindTimer.cancel();
                // 设置参数
                new AccountManager(context).setDeviceId(mapResult.getData().getMainctl());
                MinonixConstants.curDevId = mapResult.getData().getMainctl();
                MinonixConstants.curDevName = "";
                MinonixConstants.isManager = true;
                MinonixConstants.isOnLine = true;

                // If the device already had a binding, the hint names the bound phone number when
                // one is given. Otherwise the hint is the device's mainctl value.
                if (mapResult.getData().isBinded()) {
                    LogUtils.debugLog("配网成功，已绑定过->>> " + mapResult.getData().getBindtel());
                    if (StringUtils.isNotEmpty(mapResult.getData().getBindtel())) {
                        view.showWifiHint("此设备也绑定，请联系管理员：" + mapResult.getData().getBindtel());
                    } else {
                        view.showWifiHint("此设备也绑定，请联系管理员");
                    }
                } else {
                    view.showWifiHint(mapResult.getData().getMainctl());
                }
            } else {
                // A non-success result shows the tip but does not cancel bindTimer. Polling
                // therefore continues, and the tip may appear again on later polls.
                view.showWifiTip("配网失败，请重试！");
            }
        }
    }

    public void goToIndex() {
        Intent intent = new Intent();
        intent.setClass(view.getContext(), IndexActivity.class);
        context.startActivity(intent);
    }
}
