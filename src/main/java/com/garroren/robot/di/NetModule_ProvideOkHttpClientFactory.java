package com.garroren.robot.di;

import b.a.b_2;
import b.a.d_2;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientFactory implements b_2 {

    private final NetModule module;

    @Override
    public Object b() {
        return get();
    }

    public NetModule_ProvideOkHttpClientFactory(NetModule module) {
        assert module != null;
        this.module = module;
    }

    public OkHttpClient get() {
        return d_2.a(
                module.provideOkHttpClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<OkHttpClient> create(NetModule module) {
        return new NetModule_ProvideOkHttpClientFactory(module);
    }
}
