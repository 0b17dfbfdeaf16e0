package com.minonix.sdk.base;

/**
 * 声波配网结果监听
 */
public interface WifiConfigListener {

    /**
     * @param json 服务端返回的完整 JSON {result, msg, data:{file}}
     */
    void onSuccess(String json);

    void onError(int code, String msg);
}
