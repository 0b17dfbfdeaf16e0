package com.garroren.robot.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.garroren.library.util.LogUtils;
import com.garroren.library.util.TextUtils2;
import com.garroren.robot.bean.Constants;
import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.bean.minonix.Requests;
import com.garroren.robot.bean.minonix.login.LoginResultBean;
import com.garroren.robot.ui.activity.IndexActivity;
import com.garroren.robot.ui.activity.login.LoginActivity;
import com.garroren.robot.utils.login.LoginStore;
import com.garroren.robot.widget.LoadingDialog;
import com.garroren.robot.widget.share.ShareDialog;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.HttpRequest;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.AccountUtil;
import com.minonix.sdk.account.AccountManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The logged-in user: saved login (phone, password hash, token), profile values, version info,
 * and the steps that log in, log out and share.
 * All values are kept in the app preferences (PreferenceHelper) under the keys in Constants.
 */
public class UserHelper {

    /**
     * The preference store. preferences and tracker are the same store under the names some
     * callers use.
     */
    public static final Prefs prefs = new Prefs();
    public static final Prefs preferences = prefs;
    public static final Prefs tracker = prefs;

    private static Application app;
    /**
     * Version name kept by saveAppVersion at start-up; "" before that.
     */
    private static String appVersion = "";

    /**
     * String values in the app preferences. A missing key reads as "".
     */
    public static class Prefs {

        public void put(String key, String value) {
            PreferenceHelper.getInstance().putString(key, value);
        }

        public void putString(String key, String value) {
            put(key, value);
        }

        public String getString(String key) {
            return PreferenceHelper.getInstance().getString(key);
        }

        /**
         * Records an operation (e.g. "wechat_operate" = "wechat_share") for the callback that
         * later reads it.
         */
        public void record(String key, String value) {
            put(key, value);
        }
    }

    /**
     * Runs once in Application.onCreate: keeps the application for version look-ups and creates
     * the install's unique id on first start.
     */
    public static void initPrefs(Application application) {
        app = application;
        if (TextUtils.isEmpty(prefs.getString(Constants.UNIQUE_ID))) {
            prefs.put(Constants.UNIQUE_ID, UUID.randomUUID().toString());
        }
    }

    public static void saveAppVersion(Application application) {
        appVersion = getVersionName(application);
    }

    //------------------------------版本------------------------------//

    /**
     * The version name kept at start-up.
     */
    public static String getAppVersion() {
        return appVersion;
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    /**
     * versionName from the package manager, "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * versionCode from the package manager, 0 if it cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The running app's version name (read now, not the one kept at start-up).
     */
    public static String getVersionNameNow() {
        return getVersionName(app);
    }

    public static String getVersionCodeText() {
        return String.valueOf(getVersionCode(app));
    }

    /**
     * Version of the local address database.
     */
    public static String getDbVersion() {
        return String.valueOf(Constants.ADDRESS_DATABASE_VERSION);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.errorLog("获取版本信息失败：" + e.getMessage());
            return null;
        }
    }

    //------------------------------用户信息------------------------------//

    public static boolean isLogin() {
        return "1".equals(prefs.getString(Constants.IS_LOGIN));
    }

    /**
     * The login token from the app server, sent with web pages.
     */
    public static String getToken() {
        return prefs.getString(Constants.USER_TOKEN);
    }

    /**
     * The same login token, sent as X-Auth-Token and cookie "token" with every API request.
     */
    public static String getToken2() {
        return getToken();
    }

    /**
     * Id of this install, sent as X-Session-Id.
     */
    public static String getUniqueId() {
        return prefs.getString(Constants.UNIQUE_ID);
    }

    /**
     * The platform user id, saved at the platform login.
     */
    public static String getUserId() {
        return prefs.getString(Constants.USER_ID);
    }

    /**
     * The phone of the last login. It stays after log-out.
     */
    public static String getPhone() {
        return prefs.getString(Constants.LOGIN_PHONE_NUM);
    }

    /**
     * The saved password hash (what hash() gave), resent by the auto-login at start.
     */
    public static String getPassword() {
        return prefs.getString(Constants.USER_PWD);
    }

    /**
     * The code the app server gave at login, with which the platform login is made.
     */
    public static String getThirdCode() {
        return prefs.getString(Constants.THIRD_CODE);
    }

    public static String getAvatarUrl() {
        return prefs.getString(Constants.USER_IMG);
    }

    public static String getNickname2() {
        return prefs.getString(Constants.USER_NICK_NAME);
    }

    /**
     * What the last WeChat request was for: "wechat_login", "wechat_bind", "wechat_newbind" or
     * "wechat_share".
     */
    public static String getWechatOperate() {
        return prefs.getString(Constants.WECHAT_OPERATE);
    }

    /**
     * Time in ms of the last optional-update hint, "0" if none was shown yet.
     */
    public static String getUpdateHintTime() {
        String time = prefs.getString(Constants.UPDATE_HINT_TIME);
        return TextUtils.isEmpty(time) ? "0" : time;
    }

    public static void setUpdateHintTime(String time) {
        prefs.put(Constants.UPDATE_HINT_TIME, time);
    }

    /**
     * Log-out: drops the saved login and profile. The phone stays for the next login.
     */
    public static void clearUserInfo() {
        PreferenceHelper helper = PreferenceHelper.getInstance();
        helper.remove(Constants.USER_TOKEN);
        helper.remove(Constants.USER_PWD);
        helper.remove(Constants.THIRD_CODE);
        helper.remove(Constants.USER_ID);
        helper.remove(Constants.USER_NICK_NAME);
        helper.remove(Constants.USER_IMG);
        helper.remove(Constants.IS_LOGIN);
        helper.remove(Constants.IS_BIND_WECHAT);
    }

    //------------------------------校验、签名------------------------------//

    /**
     * MD5 of the UTF-8 text as 32 lower-case hex digits. Passwords are sent and saved only in
     * this form.
     */
    public static String hash(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Current time in seconds, sent as "timesp" with web pages.
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Sign for web pages: hash of the security prefix, the token and the timestamp.
     */
    public static String getSign(String timestamp) {
        return hash(Constants.SECURITY_PREFIX + getToken() + timestamp);
    }

    /**
     * 6 to 16 characters, letters and digits only, with at least one of each.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    }

    public static boolean hasContent(String text) {
        return text != null && text.trim().length() > 0;
    }

    /**
     * Flat JSON object to a map; every value is taken as text. Invalid JSON gives the entries
     * read so far (none).
     */
    public static Map<String, String> jsonToMap(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            LogUtils.errorLog("json 解析错误：" + e.getMessage());
        }
        return map;
    }

    //------------------------------分享------------------------------//

    /**
     * Shows the share sheet with the given arguments (showUrl, imgUrl, desc, title, type, ...).
     */
    public static void showShareDialog(FragmentManager manager, Bundle bundle) {
        ShareDialog dialog = new ShareDialog();
        dialog.setArguments(bundle);
        dialog.show(manager, "share_dialog");
    }

    public static void copyToClipboard(Context context, String text) {
        TextUtils2.copyToClipboard(context, text);
    }

    //------------------------------登录------------------------------//

    /**
     * Opens the login page (password, with the last phone filled in, and the links to register,
     * reset the password and log in by SMS) in a new task, so nothing remains to go back to.
     */
    public static void toLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Saves the login: phone, password hash, and the token the app server gave (also kept as the
     * code for the platform login). isLogin marks the account as logged in, so the next start
     * logs in by itself.
     */
    public static void saveLoginInfo(Context context, LoginResult result, String phone, String password,
                                     boolean isLogin) {
        prefs.put(Constants.LOGIN_PHONE_NUM, phone);
        prefs.put(Constants.USER_PWD, password);
        if (result != null && result.getData() != null) {
            prefs.put(Constants.USER_TOKEN, result.getData().getLogin_token());
            prefs.put(Constants.THIRD_CODE, result.getData().getLogin_token());
        }
        prefs.put(Constants.IS_LOGIN, isLogin ? "1" : "0");
    }

    /**
     * After a successful app-server login: saves it as logged in, then logs in to the platform,
     * which goes on to the next page.
     */
    public static void loginAndSave(Context context, LoginResult result, String phone, String password,
                                    boolean showDialog) {
        saveLoginInfo(context, result, phone, password, true);
        loginMinonix((Activity) context, phone, getThirdCode(), showDialog);
    }

    /**
     * Platform login with the phone and the code from the app server. On success the saved login
     * counts as logged in (also one saved by registration), the platform
     * session goes to the SDK, the current device is chosen (the saved one if still bound, else
     * the first), and the home page opens in a new task. On failure the message is shown and the page stays.
     */
    public static void loginMinonix(final Activity activity, String phone, String code, boolean showDialog) {
        final LoadingDialog dialog = showDialog ? LoadingDialog.getInstance(activity) : null;
        if (dialog != null) {
            dialog.show();
        }
        Map<String, String> body = new HashMap<>();
        body.put("phone", phone);
        body.put("code", code);
        LogUtils.debugHttp("Minonix 登录：" + Requests.getUrl(Requests.ACCOUNT_LOGIN) + " phone : " + phone);
        HttpRequest.post(activity, Requests.getUrl(Requests.ACCOUNT_LOGIN), body, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                LoginResultBean.LoginResultData data = JsonUtils.fromJson(result.getModel("data").toString(),
                        LoginResultBean.LoginResultData.class);
                AccountUtil.setUser(activity, data.getUserid(), data.getToken());
                MinonixConstants.curUserId = data.getUserid();
                prefs.put(Constants.USER_ID, data.getUserid());
                if (!TextUtils.isEmpty(data.getName())) {
                    prefs.put(Constants.USER_NICK_NAME, data.getName());
                }
                if (!TextUtils.isEmpty(data.getHeadimg())) {
                    prefs.put(Constants.USER_IMG, data.getHeadimg());
                }
                LoginStore.setLoggedIn();
                prefs.put(Constants.IS_LOGIN, "1");

                AccountManager accountManager = new AccountManager(activity);
                // A push client id that arrived before the login is registered now.
                String clientId = LoginStore.getPushClientId();
                if (!TextUtils.isEmpty(clientId)) {
                    accountManager.setPushToken(clientId, new ResultListener() {
                        @Override
                        public void onSuccess(ResultSupport result) {
                            LogUtils.debug("登录后设置个推 成功");
                        }

                        @Override
                        public void onError(int code, String msg) {
                            LogUtils.debug("登录后设置个推 Error->>> code: " + code + " msg: " + msg);
                        }
                    });
                }

                List<LoginResultBean.Mcids> devices = data.getMcids();
                if (devices != null && !devices.isEmpty()) {
                    LoginResultBean.Mcids current = devices.get(0);
                    for (LoginResultBean.Mcids device : devices) {
                        if (device.getMcid() != null && device.getMcid().equals(AccountUtil.getDeviceId())) {
                            current = device;
                            break;
                        }
                    }
                    accountManager.setDeviceId(current.getMcid());
                    MinonixConstants.curDevId = current.getMcid();
                    MinonixConstants.curDevName = current.getName();
                    MinonixConstants.isManager = current.getManager();
                    MinonixConstants.isOnLine = current.getOnline();
                }
                Intent intent = new Intent(activity, IndexActivity.class);
                // A screen named by a deep link (LaunchActivity keeps it) opens from the home page.
                intent.putExtra(Constants.CLASS_NAME, prefs.getString(Constants.CLASS_NAME));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public void onError(int code, String msg) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                LogUtils.debug("Minonix 登录失败 code : " + code + " msg : " + msg);
                UiUtils.showToast(activity, msg);
            }
        });
    }
}
