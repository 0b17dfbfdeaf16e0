/*
 * Static Wi-Fi queries over WifiManager and ConnectivityManager. They return the current SSID
 * without quotes, a scan list reduced to one entry per SSID and sorted by signal, the device's
 * Wi-Fi IPv4 address, and enabled and connected checks. getIpAddress2 relies on isWifiConnected
 * and formats the address with intToIp. getScanResults runs filterUniqueSsid before sortByLevel.
 */
package com.garroren.robot.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * wifi 有关操作方法
 */

public class WifiUtils {

    private final static ArrayList<Integer> CHANNEL_FREQUENCIES = new ArrayList<>
            (Arrays.asList(0, 2412, 2417, 2422, 2427, 2432, 2437, 2442, 2447, 2452, 2457, 2462,
                    2467, 2472));

    /**
     * 获取当前连接 WIFI 的 ssid
     */
    public static String getCurrentSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The Wi-Fi state is only read for the debug log.
        int wifistate = wifiManager.getWifiState();
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        // Null when there is no connection info. Otherwise surrounding double quotes, if present,
        // are removed.
        String ssid = wifiInfo != null ? wifiInfo.getSSID() : null;
        // The length check avoids cutting a lone quote. For example, "\"Home\"" becomes Home,
        // while an SSID without both quotes is returned unchanged.
        if (StringUtils.isNotEmpty(ssid) && ssid.length() >= 2 && ssid.startsWith("\"")
                && ssid.endsWith("\"")) {
            // 通常情况下安卓获取到的SSID是带有双引号的，这里将其去除
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        LogUtils.debugLog("当前链接的 wifi 状态：" + wifistate + " ssid : " + ssid);
        return ssid;
    }

    /**
     * 获取WiFi的所有 ScanResult, 并根据信号强度进行排序
     */
    public static List<ScanResult> getScanResults(Context context) {
        // 获取wifi管理器
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // 保存扫描到的wifi
        List<ScanResult> scanResults = new ArrayList<ScanResult>();
        // Filtering before sorting means that for a repeated SSID the first entry in scan order is
        // kept, not necessarily the strongest.
        scanResults = filterUniqueSsid(wifiManager.getScanResults());
        sortByLevel(scanResults);
        return scanResults;
    }

    /**
     * 过滤相同的wifi
     */
    private static List<ScanResult> filterUniqueSsid(List<ScanResult> scanResults) {
        List<ScanResult> result = new ArrayList<>();
        for (ScanResult scanResult : scanResults) {
            // Empty SSIDs, as hidden networks report, are dropped. containsSsid scans the results
            // kept so far, so the filter is quadratic in the scan size.
            if (!TextUtils.isEmpty(scanResult.SSID) && !containsSsid(result, scanResult.SSID)) {
                result.add(scanResult);
            }
        }

        return result;
    }

    private static boolean containsSsid(List<ScanResult> results, String ssid) {
        boolean contains = false;
        for (ScanResult scanResult : results) {
            // The comparison is exact and case-sensitive.
            if (scanResult.SSID.equals(ssid)) {
                contains = true;
            }
        }
        return contains;
    }

    /**
     * 根据信号强度进行排序
     */
    private static void sortByLevel(List<ScanResult> scanResults) {
        Collections.sort(scanResults, new Comparator() {
            public int compare(Object o1, Object o2) {
                ScanResult s1 = (ScanResult) o1;
                ScanResult s2 = (ScanResult) o2;
                return compareByLevel(s1, s2);
            }

            // level is in dBm, negative and higher when stronger. For -40 and -70, -70 minus -40
            // is -30, so -40 sorts first. Collections.sort is stable, so equal levels keep their
            // scan order.
            public int compareByLevel(ScanResult s1, ScanResult s2) {
                // 强度大的放前面
                return s2.level - s1.level;
            }
        });
    }

    /**
     * 获取本机IP
     */
    public static String getIpAddress2(Context context) {
        // A null context throws at once instead of failing later inside getSystemService.
        if (context == null) {
            throw new NullPointerException("Global context is null");
        }
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (isWifiConnected(context)) {
            int ipAsInt = wifiManager.getConnectionInfo().getIpAddress();
            LogUtils.debugLog(" ipAsInt: " + ipAsInt);
            // An address of 0 is treated as none and gives null.
            if (ipAsInt == 0) {
                return null;
            } else {
                return intToIp(ipAsInt);
            }
        }
        return null;
    }

    /**
     * 判断Wifi是否Enable
     *
     * @return 是否Enable
     */
    public static boolean isWifiEnabled(Context context) {
        if (context == null) {
            throw new NullPointerException("Global context is null");
        }
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            return true;
        }
        return false;
    }

    /**
     * 判断Wifi是否连接可用
     *
     * @return 是否连接可用
     */
    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            throw new NullPointerException("Global context is null");
        }
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            ConnectivityManager connec = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Connection is checked only when Wi-Fi is enabled; the disabled, enabling and unknown
            // states all give false.
            if (connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * WifiInfo packs the address with the first octet in the low byte, so the bytes are read
     * lowest first; for example, 0x0100A8C0 gives 192.168.0.1. Masking after each arithmetic shift
     * keeps negative ints correct.
     */
    public static String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                ((i >> 24) & 0xFF);
    }

}
