package com.minonix.basic.net;

import com.minonix.basic.bean.ResultSupport;

/**
 * 请求结果监听
 */
public interface ResultListener {

    /**
     * 请求成功 (result == 0)
     * @param result 服务端返回的结果
     */
    void onSuccess(ResultSupport result);

    /**
     * 请求失败
     * @param code 错误码：服务端的result，或本地的 -1 / -5001
     * @param msg  错误信息
     */
    void onError(int code, String msg);
}
