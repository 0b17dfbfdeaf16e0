package com.garroren.robot.di;

import b.a.b_2;
import b.a.d_2;

import com.garroren.library.http.converter.JsonConverterFactory;

import javax.a.a_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class NetModule_ProvideRetrofitFactory implements b_2 {

    private final NetModule module;

    @Override
    public Object b() {
        return get();
    }

    private final a_2<OkHttpClient> okHttpClientProvider;
    private final a_2<RxJava2CallAdapterFactory> rxAdapterFactoryProvider;
    private final a_2<JsonConverterFactory> converterFactoryProvider;

    public NetModule_ProvideRetrofitFactory(
            NetModule module,
            a_2<OkHttpClient> okHttpClientProvider,
            a_2<RxJava2CallAdapterFactory> rxAdapterFactoryProvider,
            a_2<JsonConverterFactory> converterFactoryProvider) {
        assert module != null;
        this.module = module;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert rxAdapterFactoryProvider != null;
        this.rxAdapterFactoryProvider = rxAdapterFactoryProvider;
        assert converterFactoryProvider != null;
        this.converterFactoryProvider = converterFactoryProvider;
    }

    public Retrofit get() {
        return d_2.a(
                module.provideRetrofit(
                        okHttpClientProvider.b(),
                        rxAdapterFactoryProvider.b(),
                        converterFactoryProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<Retrofit> create(
            NetModule module,
            a_2<OkHttpClient> okHttpClientProvider,
            a_2<RxJava2CallAdapterFactory> rxAdapterFactoryProvider,
            a_2<JsonConverterFactory> converterFactoryProvider) {
        return new NetModule_ProvideRetrofitFactory(
                module, okHttpClientProvider, rxAdapterFactoryProvider, converterFactoryProvider);
    }
}
