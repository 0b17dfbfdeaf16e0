package com.garroren.robot.di;

import b.a.b_2;
import b.a.d_2;

import fragmentation.SupportFragment;

public final class FragmentModule_ProvideSupportFragmentFactory implements b_2 {

    private final FragmentModule module;

    @Override
    public Object b() {
        return get();
    }

    public FragmentModule_ProvideSupportFragmentFactory(FragmentModule module) {
        assert module != null;
        this.module = module;
    }

    public SupportFragment get() {
        return d_2.a(
                module.getSupportFragment(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<SupportFragment> create(FragmentModule module) {
        return new FragmentModule_ProvideSupportFragmentFactory(module);
    }
}
