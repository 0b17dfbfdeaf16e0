/*
 * Unchecked exception, so request code can throw it without declaring it.
 */
package com.minonix.basic.error;

/**
 * 网络请求异常
 */
public class NetError extends RuntimeException {

    public NetError(String msg) {
        super(msg);
    }
}
