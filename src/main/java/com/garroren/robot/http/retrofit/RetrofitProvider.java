/*
 * Lazily builds one shared Retrofit instance on the first call and returns that same instance on
 * later calls. Its OkHttp client has a 60 s read timeout, a 15 s connect timeout, a disk cache and
 * the header interceptor. Responses go through the custom converter, and calls can return RxJava 2
 * types.
 */
package com.garroren.robot.http.retrofit;

import com.garroren.library.http.converter.CustomConverterFactory;
import com.garroren.library.util.FileUtils;
import com.garroren.robot.http.HeaderInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitProvider {

    private static Retrofit retrofit ;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            File file = FileUtils.ensureDirectory("cache_networ_path");

            //增加OkHttpClient
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            builder.readTimeout(60, TimeUnit.SECONDS)//设置读取超时时间
                    .connectTimeout(15,TimeUnit.SECONDS)
                    .cache(new Cache(file, 10 * 1024 * 1024));

            //添加拦截器
            builder.addInterceptor(new HeaderInterceptor());

            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("robot.api.url", "http://api.service.example/"))
                    .addConverterFactory(CustomConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(builder.build())
                    .build();
        }
        return retrofit;
    }
}
