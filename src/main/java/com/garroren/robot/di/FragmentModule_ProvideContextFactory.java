/*
 * Supplies the Context of the FragmentModule's fragment, which is the activity it is attached to,
 * fetched anew on each get().
 */
package com.garroren.robot.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;


public final class FragmentModule_ProvideContextFactory implements Factory<Context> {

    private final FragmentModule module;

    public FragmentModule_ProvideContextFactory(FragmentModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * A fragment that is not attached has a null activity, and this call then throws
     * NullPointerException.
     */
    public Context get() {
        return Preconditions.checkNotNull(
                module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(FragmentModule module) {
        return new FragmentModule_ProvideContextFactory(module);
    }
}
