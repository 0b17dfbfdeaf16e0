package com.garroren.library.http.execute;

import d.a.b.g_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class SingleThreadFactory extends g_2 implements d.a.a.a_2 {
    public static final SingleThreadFactory INSTANCE = new SingleThreadFactory();

    SingleThreadFactory() {
        super(0);
    }
    /**
     * Each call returns a new executor with one worker, so its tasks run one at a time in
     * submission order.
     */
    public final ExecutorService  createSingleThreadExecutor(){
        return Executors.newSingleThreadExecutor();
    }
    @Override
    public Object a() {
        return createSingleThreadExecutor();
    }
}
