/*
 * Declares the Retrofit endpoints used by RetrofitRequest. Every call is a POST to a URL passed
 * per call, and each emits the response body as a JSONObject through an RxJava Observable.
 */
package com.minonix.basic.net;

import rx.Observable;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * 服务端接口定义
 */
public interface ApiService {
    @POST
    Observable<JSONObject> post(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<JSONObject> post(@Url String url, @Body FormBody formBody);

    @Multipart
    @POST
    Observable<JSONObject> update(@Url String url,  @Part MultipartBody.Part request,  @Part MultipartBody.Part file);
}
