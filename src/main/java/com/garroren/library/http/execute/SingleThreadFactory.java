/*
 * Acts as the lazy initializer for WorkExecutor's disk pool: invoke() returns a new single-thread
 * ExecutorService, so tasks submitted to it run one at a time in submission order.
 */
package com.garroren.library.http.execute;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class SingleThreadFactory extends Lambda implements Function0 {
    public static final SingleThreadFactory INSTANCE = new SingleThreadFactory();

    SingleThreadFactory() {
        super(0);
    }
    public final ExecutorService  createSingleThreadExecutor(){
        return Executors.newSingleThreadExecutor();
    }
    @Override
    public Object invoke() {
        return createSingleThreadExecutor();
    }
}
