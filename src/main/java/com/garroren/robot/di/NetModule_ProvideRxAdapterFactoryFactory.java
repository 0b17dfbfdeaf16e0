/*
 * Supplies the call adapter that lets UserApi methods return RxJava2 types, delegating on each
 * get() to NetModule.provideRxAdapterFactory.
 */
package com.garroren.robot.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class NetModule_ProvideRxAdapterFactoryFactory implements Factory<RxJava2CallAdapterFactory> {

    private final NetModule module;

    public NetModule_ProvideRxAdapterFactoryFactory(NetModule module) {
        assert module != null;
        this.module = module;
    }

    public RxJava2CallAdapterFactory get() {
        // create() gives an adapter whose calls run on the thread that subscribes, so the
        // subscriber chooses the thread. A null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideRxAdapterFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RxJava2CallAdapterFactory> create(NetModule module) {
        return new NetModule_ProvideRxAdapterFactoryFactory(module);
    }
}
