/*
 * Produces a UserApi by taking a Retrofit from the provider and passing it to
 * NetModule.provideApiService on every get().
 */
package com.garroren.robot.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.garroren.robot.http.UserApi;


import retrofit2.Retrofit;

/**
 * UserApi.class领域服务，Retrofit 创建api代理对象，供业务层调用远程访问。
 */
public final class NetModule_ProvideApiServiceFactory implements Factory<UserApi> {

    private final NetModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetModule_ProvideApiServiceFactory(
            NetModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public UserApi get() {
        // retrofitProvider.get() runs first. When that provider is
        // NetModule_ProvideRetrofitFactory, each call here builds a fresh Retrofit and
        // OkHttpClient before the proxy. A null from the module throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideApiService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserApi> create(
            NetModule module, Provider<Retrofit> retrofitProvider) {
        return new NetModule_ProvideApiServiceFactory(module, retrofitProvider);
    }
}
