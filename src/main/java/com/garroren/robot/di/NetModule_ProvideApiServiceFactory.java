package com.garroren.robot.di;

import b.a.b_2;
import b.a.d_2;

import com.garroren.robot.http.UserApi;

import javax.a.a_2;

import retrofit2.Retrofit;

/**
 * UserApi.class领域服务，Retrofit 创建api代理对象，供业务层调用远程访问。
 */
public final class NetModule_ProvideApiServiceFactory implements b_2 {

    private final NetModule module;

    @Override
    public Object b() {
        return get();
    }

    private final a_2<Retrofit> retrofitProvider;

    public NetModule_ProvideApiServiceFactory(
            NetModule module, a_2<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public UserApi get() {
        return d_2.a(
                module.provideApiService(retrofitProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<UserApi> create(
            NetModule module, a_2<Retrofit> retrofitProvider) {
        return new NetModule_ProvideApiServiceFactory(module, retrofitProvider);
    }
}
