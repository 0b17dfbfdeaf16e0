/*
 * Holds fixed prompts for three platform error codes, filled once when the class loads;
 * getErrorMsg looks the code up in the SparseArray, which yields null for any other code.
 */
package com.minonix.basic.error;

import android.util.SparseArray;

/**
 * 平台错误码对应的提示语；没有对应时返回 null，由调用方使用服务端的 msg
 */
public class ErrorCodeManager {

    private static final SparseArray<String> ERROR_MSGS = new SparseArray<String>();

    static {
        ERROR_MSGS.put(-102, "登录已失效，请重新登录");
        ERROR_MSGS.put(-314, "您已绑定该设备");
        ERROR_MSGS.put(-321, "设备不在线，请确认设备是否开机");
    }

    public static String getErrorMsg(int code) {
        return ERROR_MSGS.get(code);
    }
}
