/*
 * Supplies the OkHttpClient from NetModule.provideOkHttpClient and builds a new client on every
 * get().
 */
package com.garroren.robot.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {

    private final NetModule module;

    public NetModule_ProvideOkHttpClientFactory(NetModule module) {
        assert module != null;
        this.module = module;
    }

    public OkHttpClient get() {
        // Each new client also makes its own Cache object over the same cache directory. A null
        // result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideOkHttpClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(NetModule module) {
        return new NetModule_ProvideOkHttpClientFactory(module);
    }
}
