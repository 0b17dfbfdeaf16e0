/*
 * Supplies an RxJava Scheduler over the WorkExecutor network thread pool by calling
 * NetModule.provideScheduler on each get().
 */
package com.garroren.robot.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class NetModule_ProvideSchedulerFactory implements Factory<Scheduler> {

    private final NetModule module;

    public NetModule_ProvideSchedulerFactory(NetModule module) {
        assert module != null;
        this.module = module;
    }

    public Scheduler get() {
        // Each call wraps the pool in a new Scheduler through Schedulers.from. A null result
        // throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideScheduler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Scheduler> create(NetModule module) {
        return new NetModule_ProvideSchedulerFactory(module);
    }
}
