/*
 * A NetError subtype, so handlers catching NetError also receive it.
 */
package com.minonix.basic.error;

/**
 * 网络不可用
 */
public class NetworkError extends NetError {

    public NetworkError(String msg) {
        super(msg);
    }
}
