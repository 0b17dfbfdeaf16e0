/*
 * Supplies the one shared WorkExecutor: the static lazy holder in WorkExecutor calls invoke(),
 * which builds it through the public one-argument constructor.
 */
package com.garroren.library.http.execute;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class InstanceFactory extends Lambda implements Function0 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    InstanceFactory() {
        super(0);
    }

    public final WorkExecutor createWorkExecutor(){
        return new WorkExecutor(null);
    }

    @Override
    public Object invoke() {
        return createWorkExecutor();
    }
}
