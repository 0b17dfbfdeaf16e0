package com.garroren.library.http.execute;

import d.a.b.g_2;

final class InstanceFactory extends g_2 implements d.a.a.a_2 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    InstanceFactory() {
        super(0);
    }

    /**
     * Each call builds a new WorkExecutor; that constructor ignores the null.
     */
    public final WorkExecutor createWorkExecutor(){
        return new WorkExecutor(null);
    }

    @Override
    public Object a() {
        return createWorkExecutor();
    }
}
