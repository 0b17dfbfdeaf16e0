/*
 * Another NetError subtype, so callers can tell it apart by type.
 */
package com.minonix.basic.error;

/**
 * 请求参数错误
 */
public class RequestError extends NetError {

    public RequestError(String msg) {
        super(msg);
    }
}
