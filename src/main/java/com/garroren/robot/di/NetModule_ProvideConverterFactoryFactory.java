/*
 * Supplies the JSON converter that Retrofit uses for request and response bodies. On each get() it
 * delegates to NetModule.provideConverterFactory, which returns
 * JsonConverterFactory.createDefault().
 */
package com.garroren.robot.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.garroren.library.http.converter.JsonConverterFactory;

public final class NetModule_ProvideConverterFactoryFactory implements Factory<JsonConverterFactory> {

    private final NetModule module;

    public NetModule_ProvideConverterFactoryFactory(NetModule module) {
        assert module != null;
        this.module = module;
    }

    public JsonConverterFactory get() {
        // A null from the module becomes a NullPointerException carrying this message instead of
        // being handed to Retrofit.
        return Preconditions.checkNotNull(
                module.provideConverterFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<JsonConverterFactory> create(NetModule module) {
        return new NetModule_ProvideConverterFactoryFactory(module);
    }
}
