/*
 * Acts as the lazy initializer for WorkExecutor's main-thread executor: invoke() returns a new
 * MainThreadExecutor, so its main-Looper Handler is created only on first use.
 */
package com.garroren.library.http.execute;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class MainThreadFactory extends Lambda implements Function0 {
    public static final MainThreadFactory INSTANCE = new MainThreadFactory();

    MainThreadFactory() {
        super(0);
    }

    public final WorkExecutor.MainThreadExecutor createMainThreadExecutor(){
        return new WorkExecutor.MainThreadExecutor();
    }

    @Override
    public Object invoke() {
        return createMainThreadExecutor();
    }
}
