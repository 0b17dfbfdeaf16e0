/*
 * Supplies the FragmentModule's fragment typed as SupportFragment, asking the module again on each
 * get().
 */
package com.garroren.robot.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fragmentation.SupportFragment;

public final class FragmentModule_ProvideSupportFragmentFactory implements Factory<SupportFragment> {

    private final FragmentModule module;

    public FragmentModule_ProvideSupportFragmentFactory(FragmentModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Throws ClassCastException if the fragment is not a SupportFragment. It throws
     * NullPointerException with this message when the module was built without a fragment.
     */
    public SupportFragment get() {
        return Preconditions.checkNotNull(
                module.getSupportFragment(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SupportFragment> create(FragmentModule module) {
        return new FragmentModule_ProvideSupportFragmentFactory(module);
    }
}
