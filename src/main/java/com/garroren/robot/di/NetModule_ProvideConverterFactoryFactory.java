package com.garroren.robot.di;

import b.a.b_2;
import b.a.d_2;

import com.garroren.library.http.converter.JsonConverterFactory;

public final class NetModule_ProvideConverterFactoryFactory implements b_2 {

    private final NetModule module;

    @Override
    public Object b() {
        return get();
    }

    public NetModule_ProvideConverterFactoryFactory(NetModule module) {
        assert module != null;
        this.module = module;
    }

    public JsonConverterFactory get() {
        return d_2.a(
                module.provideConverterFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<JsonConverterFactory> create(NetModule module) {
        return new NetModule_ProvideConverterFactoryFactory(module);
    }
}
