/*
 * Holds three executors, each in a kotlin Lazy built by its own Function0 on the first getValue():
 * a network ThreadPoolExecutor, a single-thread disk ExecutorService and an Executor that posts
 * onto the Android main thread. Creating a WorkExecutor starts no threads. Callers share one
 * instance through Companion.getInstance(), which reads a static Lazy fed by InstanceFactory.
 * Network threads come from NamedThreadFactory, which joins ThreadNamePrefix's prefix to a
 * counter.
 */
package com.garroren.library.http.execute;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkExecutor {

    //延迟初始化属性的描述数组
    static final KProperty[] lazyDelegates;
    static {
        KProperty property = (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WorkExecutor.class), "NET_THREADPOOL", "getNET_THREADPOOL()Ljava/util/concurrent/ThreadPoolExecutor;"));
        KProperty property1 = (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WorkExecutor.class), "DISK_THREADPOOL", "getDISK_THREADPOOL()Ljava/util/concurrent/ExecutorService;"));
        KProperty property2 = (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WorkExecutor.class), "MAIN_THREAD", "getMAIN_THREAD()Ljava/util/concurrent/Executor;"));
        lazyDelegates = new KProperty[] { property, property1, property2 };
    }

    //核心线程数量
    private final int corePoolSize = 3;

    //最大线程池数量
    private final int maxPoolSize = 5;

    //保持在存活状态依旧没有新的task
    private final long keepAliveTime = 10;

    //存活时间的单位
    private final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    /**
     * The first getValue() on each Lazy runs its Function0 and stores the result; later calls
     * return that same object.
     */
    private final Lazy mainThread;
    private final Lazy netThreadPool;
    private final Lazy diskThreadPool;

    /**
     * Only wires up the Lazy holders; no pool, thread or Handler exists until something reads
     * them.
     */
    private WorkExecutor(){
        this.netThreadPool = LazyKt.lazy(new NetThreadPoolProvider());
        this.diskThreadPool = LazyKt.lazy(SingleThreadFactory.INSTANCE);
        this.mainThread = LazyKt.lazy(MainThreadFactory.INSTANCE);
    }

    public WorkExecutor(Object marker) {
        this();
    }

    public static final Companion Companion = new Companion(null);
    private static final Lazy workExecutorLazy =
            LazyKt.lazy(InstanceFactory.INSTANCE);

    /**
     * The cast holds because netThreadPool is built from NetThreadPoolProvider, whose invoke() returns
     * a ThreadPoolExecutor.
     */
    public ThreadPoolExecutor getNetThreadPool(){
        return (ThreadPoolExecutor) netThreadPool.getValue();
    }

    /**
     * Inner rather than static so it can read the enclosing instance's pool settings when the net
     * Lazy is first resolved.
     */
    private final class NetThreadPoolProvider extends Lambda implements Function0 {

        NetThreadPoolProvider() {
            super(0);
        }

        public final ThreadPoolExecutor createNetThreadPool() {
            // Core 3, max 5, idle timeout 10 seconds; because this LinkedBlockingQueue has no
            // capacity bound, tasks arriving while three threads are busy wait in the queue, and
            // ThreadPoolExecutor adds threads past the core only when the queue refuses a task.
            return new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, keepAliveUnit,
                    new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory());
        }

        @Override
        public Object invoke() {
            return createNetThreadPool();
        }
    }

    public static final class Companion {
        static final KProperty[] lazyDelegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance",
                "getInstance()Lcom/garroren/library/http/execute/WorkExecutor;"))};

        private Companion() {}

        public Companion(Object marker) {
            this();
        }

        /**
         * The first call runs InstanceFactory and keeps the result; every later call returns that
         * same WorkExecutor.
         */
        public final WorkExecutor getInstance(){
            return (WorkExecutor) workExecutorLazy.getValue();
        }
    }

    final class NamedThreadFactory implements ThreadFactory {
        private final Lazy threadNameLazy =
                LazyKt.lazy(ThreadNamePrefix.INSTANCE);
        /**
         * Starts at 0, and getAndIncrement hands each new thread a distinct suffix even under
         * concurrent creation: android_0, then android_1.
         */
        private AtomicInteger threadCounter = new AtomicInteger();

        public NamedThreadFactory() {}

        private String getThreadName(){
            return (String) threadNameLazy.getValue();
        }

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, getThreadName() + threadCounter.getAndIncrement());
        }

    }

    static final class MainThreadExecutor implements Executor {

        /**
         * Bound to the main Looper, so execute may be called from any thread and the task runs
         * later on the main thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        public MainThreadExecutor() {}

        @Override
        public void execute(Runnable command) {
            // A null command fails here with an exception rather than being posted.
            Intrinsics.checkParameterIsNotNull(command, "command");
            handler.post(command);
        }
    }

}
