package com.garroren.robot.di;

import b.a.b_2;
import b.a.d_2;

import c.a.t;

public final class NetModule_ProvideSchedulerFactory implements b_2 {

    private final NetModule module;

    @Override
    public Object b() {
        return get();
    }

    public NetModule_ProvideSchedulerFactory(NetModule module) {
        assert module != null;
        this.module = module;
    }

    public t get() {
        return d_2.a(
                module.provideScheduler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<t> create(NetModule module) {
        return new NetModule_ProvideSchedulerFactory(module);
    }
}
