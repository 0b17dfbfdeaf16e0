package com.garroren.robot.http;

import com.garroren.library.util.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network interceptor: logs each exchange that goes out on the wire (method, URL, status code and
 * time taken). Replies served from the cache do not pass through here.
 */
public class NetworkInterceptor implements Interceptor {

    /**
     * Whether the reply body is logged too (read through a copy, so the caller still gets it).
     */
    private final boolean logBody;

    public NetworkInterceptor(boolean logBody) {
        this.logBody = logBody;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        long took = System.currentTimeMillis() - start;
        LogUtils.debugHttp("网络请求 " + request.method() + " " + request.url() + " -> " + response.code()
                + " (" + took + "ms)");
        if (logBody) {
            LogUtils.debugHttp("返回数据 : " + response.peekBody(1024 * 1024).string());
        }
        return response;
    }
}
