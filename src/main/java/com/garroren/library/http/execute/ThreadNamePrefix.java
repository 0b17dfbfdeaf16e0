/*
 * Supplies the thread-name prefix for the network pool; NamedThreadFactory appends its counter, so
 * the first thread is named android_0.
 */
package com.garroren.library.http.execute;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class ThreadNamePrefix extends Lambda implements Function0 {
    public static final ThreadNamePrefix INSTANCE = new ThreadNamePrefix();

    ThreadNamePrefix() {
        super(0);
    }
    public final String createThreadName(){
        return "android_";
    }
    @Override
    public Object invoke() {
        return createThreadName();
    }
}
