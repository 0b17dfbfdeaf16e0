package com.garroren.robot.di;

import b.a.b_2;
import b.a.d_2;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class NetModule_ProvideRxAdapterFactoryFactory implements b_2 {

    private final NetModule module;

    @Override
    public Object b() {
        return get();
    }

    public NetModule_ProvideRxAdapterFactoryFactory(NetModule module) {
        assert module != null;
        this.module = module;
    }

    public RxJava2CallAdapterFactory get() {
        return d_2.a(
                module.provideRxAdapterFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<RxJava2CallAdapterFactory> create(NetModule module) {
        return new NetModule_ProvideRxAdapterFactoryFactory(module);
    }
}
