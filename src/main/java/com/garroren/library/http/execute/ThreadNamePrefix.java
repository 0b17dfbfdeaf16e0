package com.garroren.library.http.execute;

import d.a.b.g_2;

final class ThreadNamePrefix extends g_2 implements d.a.a.a_2 {
    public static final ThreadNamePrefix INSTANCE = new ThreadNamePrefix();

    ThreadNamePrefix() {
        super(0);
    }
    /**
     * Prefix for network pool threads; a counter is appended, for example android_0.
     */
    public final String createThreadName(){
        return "android_";
    }
    @Override
    public Object a() {
        return createThreadName();
    }
}
