/*
 * OkHttp interceptor that rebuilds each outgoing request: it adds five X- headers, taking the
 * token, session id and version from UserHelper, forces one application/json Content-Type, then
 * rebuilds the body or URL by method and sends the result on through the chain. POST and PUT
 * bodies are read to text with bodyToString, and form or untyped ones are re-sent as
 * form-urlencoded UTF-8. Methods other than POST, GET and PUT get only the headers.
 */
package com.garroren.robot.http;

import com.garroren.library.util.LogUtils;
import com.garroren.robot.utils.UserHelper;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求通用参数
 */

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        RequestBody body = originalRequest.body();
        Request.Builder builder = originalRequest.newBuilder();
        // 令牌不写入日志
        LogUtils.debugHttp("X-App-Token : ***");
        LogUtils.debugHttp("X-Auth-Token : ***");
        LogUtils.debugHttp("X-Session-Id : " + UserHelper.getUniqueId());
        LogUtils.debugHttp("X-App-Type : robot_android");
        LogUtils.debugHttp("X-Version : " + UserHelper.getVersionNameNow());
        LogUtils.debugHttp("Content-Type : application/json");
        //特殊 一些公共参数 必须带在 header里 X-App-Token X-Auth-Token X-Session-Id X-App-Type X-Version 在这里处理
        builder.addHeader("X-App-Token", "YOUR_APP_TOKEN");
        // addHeader appends, so a header the request already carries is sent with both values;
        // only Content-Type is removed first.
        builder.addHeader("X-Auth-Token", UserHelper.getToken2());
        builder.addHeader("X-Session-Id", UserHelper.getUniqueId());
        builder.addHeader("X-App-Type", "robot_android");
        builder.addHeader("X-Version", UserHelper.getVersionNameNow());
        builder.removeHeader("Content-Type").addHeader("Content-Type", "application/json");

        //一般自定义参数必带的自带参数 放在body 里
        if (originalRequest.method().equals("POST")) {
            FormBody.Builder postbuilder = new FormBody.Builder();
            FormBody build = postbuilder.build();
            String postBodyString = bodyToString(body);
            // The empty FormBody adds only the separator: a body a=1 becomes a=1&, and an empty or
            // null body stays empty.
            postBodyString += ((postBodyString.length() > 0) ? "&" : "") + bodyToString(build);
            LogUtils.debugHttp("数据请求POST ：" + originalRequest.url().toString() + "?" + postBodyString);
            MediaType contentType = body.contentType();
            if (contentType != null) {
                // The match is on the whole type string, so a type with parameters such as a
                // charset or boundary matches neither branch and keeps its original body, as JSON
                // does.
                if ("application/x-www-form-urlencoded".equals(body.contentType().toString())) {
                    builder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), postBodyString));
                } else if ("multipart/form-data".equals(body.contentType().toString())) {
                    builder.post(RequestBody.create(MediaType.parse("image/jpg/png/jpeg"), postBodyString));
                }
            } else {
                builder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), postBodyString));
            }
        } else if (originalRequest.method().equals("GET")) {
            HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();
            // The builder is built without changes, so the request keeps its original URL.
            HttpUrl httpUrl = urlBuilder.build();
            LogUtils.debugHttp("数据请求GET ：" + originalRequest.url().toString() + "?" + httpUrl.toString());
            builder.url(httpUrl);
        } else if (originalRequest.method().equals("PUT")) {
            // A form or untyped PUT body is re-sent as form-urlencoded UTF-8. Any other type
            // keeps the original body.
            FormBody.Builder postbuilder = new FormBody.Builder();
            FormBody build = postbuilder.build();
            String postBodyString = bodyToString(body);
            postBodyString += ((postBodyString.length() > 0) ? "&" : "") + bodyToString(build);
            LogUtils.debugHttp("数据请求PUT ：" + originalRequest.url().toString() + "?" + postBodyString);
            // A missing body counts as untyped; bodyToString gave an empty string for it, so the
            // PUT goes out with an empty form body.
            MediaType putType = body == null ? null : body.contentType();
            if (putType == null || "application/x-www-form-urlencoded".equals(putType.toString())) {
                builder.put(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), postBodyString));
            }

        }
        // post and put above replace the body on this same builder, so the headers added earlier
        // stay on the final request.
        Request request = builder.build();
        return chain.proceed(request);
    }

    /**
     * request的body转string
     */
    private static String bodyToString(final RequestBody request) {
        // Returns an empty string for a null body and the literal text error if writing fails, so
        // callers send that text rather than seeing an exception.
        try {
            okio.Buffer buffer = new okio.Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "error";
        }
    }

}
