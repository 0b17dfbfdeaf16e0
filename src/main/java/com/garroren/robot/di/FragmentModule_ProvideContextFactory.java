package com.garroren.robot.di;

import android.content.Context;

import b.a.b_2;
import b.a.d_2;

public final class FragmentModule_ProvideContextFactory implements b_2 {

    private final FragmentModule module;

    @Override
    public Object b() {
        return get();
    }

    public FragmentModule_ProvideContextFactory(FragmentModule module) {
        assert module != null;
        this.module = module;
    }

    public Context get() {
        return d_2.a(
                module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<Context> create(FragmentModule module) {
        return new FragmentModule_ProvideContextFactory(module);
    }
}
