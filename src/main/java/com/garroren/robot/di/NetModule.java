/*
 * Builds the app's networking objects: an OkHttpClient, a Retrofit instance composed from that
 * client with an RxJava2 call adapter and a JSON converter, the UserApi proxy made from that
 * Retrofit, a Scheduler on the shared network thread pool, and a separate Fresco image pipeline
 * config. The NetModule_Provide*Factory classes call these methods and feed each result into the
 * next. Each call builds a new object.
 */
package com.garroren.robot.di;

import android.content.Context;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Scheduler;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.garroren.library.http.converter.JsonConverterFactory;
import com.garroren.library.http.ssl.TrustAllHosts;
import com.garroren.library.http.execute.WorkExecutor;
import com.garroren.library.util.FileUtils;
import com.garroren.robot.http.HeaderInterceptor;
import com.garroren.robot.http.NetworkInterceptor;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.utils.StorageDirs;
import com.garroren.robot.utils.UserHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class NetModule {

    /**
     * Connect and read timeouts are both 60 seconds. HeaderInterceptor runs once per call at
     * application level. NetworkInterceptor runs for each network request, including redirects,
     * and is skipped for responses served from the disk cache, which holds 100 * 1024 * 1024 =
     * 104,857,600 bytes in the StorageDirs.cacheDir directory.
     */
    OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addNetworkInterceptor(new NetworkInterceptor(false))
                .cache(new Cache(FileUtils.createDirectory(StorageDirs.cacheDir), 100 * 1024 * 1024))
                .readTimeout(60,TimeUnit.SECONDS).cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {

                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl httpUrl) {
                        List<Cookie> cookies = new ArrayList<>();
                        cookies.add(new Cookie.Builder().name("token").value(UserHelper.getToken2())
                                .domain(httpUrl.host()).build());
                        return cookies;
                    }

                }).build();
    }

    Scheduler provideScheduler() {
        // RxJava work subscribed on this Scheduler runs on the network thread pool of the
        // WorkExecutor instance.
        return Schedulers.from(WorkExecutor.Companion.getInstance().getNetThreadPool());
    }

    RxJava2CallAdapterFactory provideRxAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    JsonConverterFactory provideConverterFactory() {
        return JsonConverterFactory.createDefault();
    }

    Retrofit provideRetrofit(OkHttpClient okHttp,
                             RxJava2CallAdapterFactory rxAdapter,
                             JsonConverterFactory converterFactory) {
        return new Retrofit.Builder().addCallAdapterFactory(rxAdapter)
                .addConverterFactory(converterFactory)
                .baseUrl(System.getProperty("robot.api.url", "http://api.robot.example/")).client(okHttp).build();
    }

    UserApi provideApiService(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }

    /**
     * Uses its own OkHttpClient, separate from provideOkHttpClient, so image downloads go through
     * neither interceptor and carry no token cookie. The disk cache sits under the cache directory
     * path that FileUtils derives from the given Context.
     */
    ImagePipelineConfig provideImagePipelineConfig(Context appActivity) {
        //设置okhttp超时时间、ssl校验
        OkHttpClient okhttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .sslSocketFactory(TrustAllHosts.createSocketFactory())
                .build();
        //创建图片磁盘缓存的根路径
        File cacheRootPath = FileUtils.ensureDirectory(FileUtils.getCacheDirPath(appActivity));
        //设置Fresco配置
        DiskCacheConfig demoDiskCacheConfig = DiskCacheConfig.newBuilder(appActivity)
                .setBaseDirectoryPath(cacheRootPath)
                .setMaxCacheSize(100 * ByteConstants.MB) //设置磁盘缓存的最大使用限额
                .build();
        return OkHttpImagePipelineConfigFactory//切换网络库为okhttp
                .newBuilder(appActivity, okhttpClient)
                .setMainDiskCacheConfig(demoDiskCacheConfig)
                .setResizeAndRotateEnabledForNetwork(true) //加载网络图片开启裁切功能
                .setDownsampleEnabled(true) //开启图片向下采样
                .build();
    }
}
