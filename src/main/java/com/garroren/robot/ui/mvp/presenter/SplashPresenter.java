/*
 * Runs the splash screen. It reads the launch URI, fetches version data that fills the ad
 * preferences and the Constants URLs, and runs a three-second skip countdown. It then either opens
 * an ad web page or moves on to login. parseIntent must run first, because it stores the context
 * that requestVersion, checkAdH5, goHome and the login error path use; the last three cast it to
 * Activity so they can finish it. The countdown, checkAdH5 and goHome share splashTimer, and each
 * route away cancels it so the timer cannot call goHome after the splash is gone.
 */
package com.garroren.robot.ui.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;

import com.garroren.library.bean.BaseResultBean;
import com.garroren.library.util.DataManager;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.bean.Constants;
import com.garroren.robot.bean.VersionUpdate;
import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.login.LoginSmsActivity;
import com.garroren.robot.ui.activity.web.WebViewActivity;
import com.garroren.robot.ui.mvp.view.HomeView;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.utils.PreferenceHelper;
import com.garroren.robot.utils.StorageDirs;
import com.garroren.robot.utils.UserHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求/版本信息、登录
 * 功能/异常处理、展示、跳转
 */
public class SplashPresenter extends BasePresenter<HomeView> {

    /**
     * Holds the launch URI's android query parameter. When it is non-empty, it is also saved under
     * the className preference.
     */
    private String androidParam;
    private Uri dataUri;
    Context splashContext;
    /**
     * Set by startCountdown. checkAdH5 does nothing until this is true.
     */
    private boolean timerStarted;
    /**
     * Filled only by a successful version request. It stays null if that request fails or has not
     * returned when the countdown ends.
     */
    VersionUpdate versionUpdate;
    LoginResult loginResult;

    public SplashPresenter(Context ctx, UserApi api) {
        super(ctx, api);
    }

    /**
     * Runs for 3000 ms and ticks every 1000 ms. Each tick shows the whole seconds left through
     * view.showError; for example, 2400 ms left shows 2 because of integer division. On finish it
     * shows 0 and calls goHome, so it must be cancelled before any other route leaves the splash.
     */
    private CountDownTimer splashTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            view.showError(millisUntilFinished / 1000 + " 跳过");
        }

        @Override
        public void onFinish() {
            view.showError("0 跳过");
            goHome(versionUpdate);
        }
    };

    public VersionUpdate getVersionUpdate() {
        return versionUpdate;
    }

    /**
     * Keeps ctx as the splash context for later calls. The URI is read only when it has a
     * non-empty scheme, so an intent without data leaves dataUri and androidParam unchanged.
     */
    public void parseIntent(Context ctx, Intent intent) {
        splashContext = ctx;
        Uri uri = intent.getData();
        if (uri != null && !StringUtils.isEmpty(uri.getScheme())) {
            dataUri = uri;
            androidParam = uri.getQueryParameter("android");
            if (StringUtils.isNotEmpty(androidParam)) {
                PreferenceHelper.getInstance().putString("className", androidParam);
            }
        }

    }

    public void requestVersion() {
        LogUtils.debug("请求版本信息：appVersion —> " + UserHelper.getVersionName(splashContext));
        Map<String, String> pms = new HashMap<String, String>();
        pms.put("type", "andriod");
        // On success, the ad image URL and ad page URL are written to preferences for
        // requestAdImage and checkAdH5. The about-us URLs are copied into the static Constants
        // fields before the view is told.
        request(httpClient.checkAppVersion("android"), new BaseSubscriber<VersionUpdate>(false) {
            @Override
            protected void onSuccess(VersionUpdate data) {
                versionUpdate = data;
                PreferenceHelper.getInstance().putString("ads_pic_url", versionUpdate.getData().getApp_version().getAdImg());
                PreferenceHelper.getInstance().putString("ads_h5_url", versionUpdate.getData().getApp_version().getAdUrl());

                Constants.ABOUT_WEBURL = versionUpdate.getData().getAbout_us().getAbout_weburl();
                Constants.EXPLAIN_WEBURL = versionUpdate.getData().getAbout_us().getExplain_weburl();
                Constants.USER_AGREEMENT = versionUpdate.getData().getAbout_us().getUser_agreement();
                Constants.USER_PRIVACY = versionUpdate.getData().getAbout_us().getPrivacy_weburl();
                Constants.WIFI_HELP = versionUpdate.getData().getAbout_us().getWifi_help_weburl();
                Constants.BABY_HEAD_DEFAULT_IMG = versionUpdate.getData().getAbout_us().getBaby_head_portrait();
                view.showVersionUpdate(versionUpdate);
            }

            @Override
            public void showErrorMessage(BaseResultBean bean) {
                LogUtils.debug("请求版本信息失败！！！");
                // The error bean is cast to VersionUpdate inside the try, so a bean of another
                // type is only logged. The about-us URLs are copied only when both data and
                // about_us exist, and showLoading runs in every case.
                try {

                    VersionUpdate result = (VersionUpdate) bean;
                    if(result.getData()==null || result.getData().getAbout_us()==null){

                    }else{
                        Constants.ABOUT_WEBURL = result.getData().getAbout_us().getAbout_weburl();
                        Constants.EXPLAIN_WEBURL = result.getData().getAbout_us().getExplain_weburl();
                        Constants.USER_AGREEMENT = result.getData().getAbout_us().getUser_agreement();
                        Constants.USER_PRIVACY = result.getData().getAbout_us().getPrivacy_weburl();
                        Constants.WIFI_HELP = result.getData().getAbout_us().getWifi_help_weburl();
                        Constants.BABY_HEAD_DEFAULT_IMG = result.getData().getAbout_us().getBaby_head_portrait();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                view.showLoading();
            }
        });
    }

    /**
     * Reads the ad image URL from the preference written by a successful requestVersion. With no
     * URL stored, the view's dismissDialog runs; otherwise the URL is passed to view.showToast.
     */
    public void requestAdImage() {

        String adImagePath = PreferenceHelper.getInstance().getString("ads_pic_url");
        LogUtils.debug("请求AD 图片 ...");
        if (StringUtils.isEmpty(adImagePath)) {
            view.dismissDialog();
        } else {
            view.showToast(adImagePath);
        }
    }

    /**
     * Sets timerStarted after starting the timer, which is what allows checkAdH5 to act.
     */
    public void startCountdown() {
        splashTimer.start();
        timerStarted = true;
    }

    public void checkAdH5() {
        // Returns quietly when the countdown was never started or no ad page URL is stored, and
        // the countdown carries on.
        if (!timerStarted) return;
        String adH5Path = PreferenceHelper.getInstance().getString("ads_h5_url");
        if (StringUtils.isEmpty(adH5Path)) {
            return;
        }
        // The ad page comes from the splash: closing it opens the home page (WebViewActivity.finish).
        splashTimer.cancel();
        // The cast below needs splashContext to be the Activity that parseIntent stored.
        Intent intent = new Intent(splashContext, WebViewActivity.class);
        intent.putExtra("url", adH5Path);
        intent.putExtra("isSplash", true);
        splashContext.startActivity(intent);
        ((Activity) splashContext).finish();
    }

    /**
     * Stops the countdown first so that onFinish cannot call this again, and starts a logcat
     * capture on every call. A user who is not logged in goes to LoginSmsActivity and the splash
     * finishes. A logged-in user is signed in again with the stored phone, the stored password and
     * an empty vcode, and loginWithParams decides what happens next.
     */
    public void goHome(VersionUpdate vu) {
        splashTimer.cancel();
        LogUtils.debug("去首页...");
        saveLogcat();
        Intent intent = new Intent();
        //默认跳转页面
        if (!UserHelper.isLogin()) {
            intent.setClass(view.getContext(), LoginSmsActivity.class);
            view.getContext().startActivity(intent);
            ((Activity) splashContext).finish();
        } else {
            Map<String, String> pms = new HashMap<String, String>();
            pms.put("login", UserHelper.getPhone());
            pms.put("password", UserHelper.getPassword());
            pms.put("vcode", "");
            loginWithParams(pms);
        }
    }

    /**
     * 登录
     */
    public void loginWithParams(Map<String, String> pms) {
        // 日志中不输出密码
        Map<String, String> loggedPms = new HashMap<String, String>(pms);
        // The password is masked only in the copy used for logging, and pms goes to createSession
        // unchanged. For example, {login=x, password=abc} is logged with password=******.
        if (loggedPms.containsKey("password")) {
            loggedPms.put("password", "******");
        }
        LogUtils.debugHttp(this.getClass().getSimpleName() + "启动页" + " -> 手机号、密码 登录：" + "http://api.app.example/api/sessions" + "    " + loggedPms.toString());
        // On success the result is kept in loginResult and handed to view.showLoginResult, and the
        // presenter does not finish the splash itself.
        request(httpClient.createSession(pms), new BaseSubscriber<LoginResult>(true) {
            @Override
            protected void onSuccess(LoginResult data) {
                LogUtils.debug("启动页登录 成功！！！");
                loginResult = data;
                view.showLoginResult(loginResult);
            }

            @Override
            public void showErrorMessage(BaseResultBean bean) {
                // Any reported login error clears the stored user info, then opens SMS login and
                // finishes the splash.
                LogUtils.debug("启动页登录 失败！！！");
                UserHelper.clearUserInfo();
                Intent intent = new Intent();
                intent.setClass(view.getContext(), LoginSmsActivity.class);
                view.getContext().startActivity(intent);
                ((Activity) splashContext).finish();
            }
        });
    }

    public void logLoginInfo(Context ctx) {
        // Clears DataManager, then logs the user id, nickname and avatar URL.
        DataManager.getInstance().clear();
        // 不在日志中输出 token
        LogUtils.debug("登陆信息:"
                + " user_id : " + UserHelper.getUserId()
                + " user_nickname : " + UserHelper.getNickname2()
                + " user_img : " + UserHelper.getAvatarUrl()
                + ""
        );

    }

    /**
     * 保存日志
     */
    public void saveLogcat() {
        // Starts a logcat process and copies its output to log01.txt in StorageDirs.logsDir on a
        // background thread, so the caller is not blocked. logsDir must end with a path separator,
        // because the file name is appended to it directly.
        Process logcatProc = null;
        try {
            logcatProc = Runtime.getRuntime().exec("logcat");
            final InputStream mogcatOutStream = logcatProc.getInputStream();
            new Thread() {

                @Override
                public void run() {
                    FileOutputStream localWriter = null;
                    try {
                        // Reads 1024-byte chunks and writes and flushes each one, so the file
                        // always holds everything read so far. The loop ends only when the stream
                        // reports end of input. The file is truncated on each new capture because
                        // it is opened without append.
                        byte[] data = new byte[1024];
                        int count = -1;
                        localWriter = new FileOutputStream(StorageDirs.logsDir + "log01.txt");
                        while ((count = mogcatOutStream.read(data)) != -1) {
                            //将读取的内容写入到指定文件中
                            localWriter.write(data, 0, count);
                            localWriter.flush();
                        }
                    } catch (Exception e) {
                        // A read or write failure is only logged and ends the copying.
                        LogUtils.errorLog("日志写入错误：read logcat process failed. message: " + e.getMessage());
                    } finally {
                        if (localWriter != null) {
                            try {
                                localWriter.close();
                            } catch (IOException e) {
                                LogUtils.errorLog("日志写入错误：read logcat process failed. message: " + e.getMessage());
                            }
                        }
                    }
                }
            }.start();
        } catch (Exception e) {

            // A failure to start logcat is only logged, and goHome carries on.
            LogUtils.errorLog("日志写入错误：read logcat process failed. message: " + e.getMessage());
        }
    }
}
