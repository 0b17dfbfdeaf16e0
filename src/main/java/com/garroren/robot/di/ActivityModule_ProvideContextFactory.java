package com.garroren.robot.di;

import android.content.Context;

import b.a.b_2;
import b.a.d_2;

public final class ActivityModule_ProvideContextFactory implements b_2 {

    private final ActivityModule module;

    @Override
    public Object b() {
        return get();
    }

    public ActivityModule_ProvideContextFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    public Context get() {
        return d_2.a(
                module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<Context> create(ActivityModule module) {
        return new ActivityModule_ProvideContextFactory(module);
    }
}
