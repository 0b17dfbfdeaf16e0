package com.garroren.library.http.execute;

import d.a.b.g_2;

final class MainThreadFactory extends g_2 implements d.a.a.a_2 {
    public static final MainThreadFactory INSTANCE = new MainThreadFactory();

    MainThreadFactory() {
        super(0);
    }

    /**
     * Each call makes a new executor, and with it a new Handler on the main looper.
     */
    public final WorkExecutor.MainThreadExecutor createMainThreadExecutor(){
        return new WorkExecutor.MainThreadExecutor();
    }

    @Override
    public Object a() {
        return createMainThreadExecutor();
    }
}
