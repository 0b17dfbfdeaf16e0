/*
 * Supplies the activity Context from an ActivityModule by calling the module again on every get(),
 * with no caching.
 */
package com.garroren.robot.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;


public final class ActivityModule_ProvideContextFactory implements Factory<Context> {

    private final ActivityModule module;

    public ActivityModule_ProvideContextFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Throws NullPointerException with this message if the module returns null, for example when
     * it holds a null activity.
     */
    public Context get() {
        return Preconditions.checkNotNull(
                module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(ActivityModule module) {
        return new ActivityModule_ProvideContextFactory(module);
    }
}
