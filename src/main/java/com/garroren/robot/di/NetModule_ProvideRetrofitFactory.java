/*
 * Assembles a Retrofit by pulling an OkHttpClient, an RxJava2 call adapter factory and a JSON
 * converter factory from three providers and passing them to NetModule.provideRetrofit.
 */
package com.garroren.robot.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.garroren.library.http.converter.JsonConverterFactory;


import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit> {

    private final NetModule module;

    /**
     * Each provider is asked once per get(), so with the NetModule factories behind them every
     * Retrofit gets its own client, adapter and converter.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<RxJava2CallAdapterFactory> rxAdapterFactoryProvider;
    private final Provider<JsonConverterFactory> converterFactoryProvider;

    public NetModule_ProvideRetrofitFactory(
            NetModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<RxJava2CallAdapterFactory> rxAdapterFactoryProvider,
            Provider<JsonConverterFactory> converterFactoryProvider) {
        // These asserts check nothing unless Java assertions are enabled. Otherwise a null
        // provider fails only when get() calls it.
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
        // The three providers are called left to right, in argument order, before provideRetrofit
        // runs. A null Retrofit from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideRetrofit(
                        okHttpClientProvider.get(),
                        rxAdapterFactoryProvider.get(),
                        converterFactoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(
            NetModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<RxJava2CallAdapterFactory> rxAdapterFactoryProvider,
            Provider<JsonConverterFactory> converterFactoryProvider) {
        return new NetModule_ProvideRetrofitFactory(
                module, okHttpClientProvider, rxAdapterFactoryProvider, converterFactoryProvider);
    }
}
