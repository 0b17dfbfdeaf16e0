package com.garroren.library.http.execute;

import android.os.Handler;
import android.os.Looper;

import d.a.b.f_2;
import d.a.b.g_2;
import d.a.b.j;
import d.a.b.k;
import d.b.d_2;
import d.b_2;
import d.c_2;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the network pool, a single disk thread and a main-thread poster; get the shared one
 * through Companion.getInstance().
 */
public final class WorkExecutor {

    //延迟初始化属性的描述数组
    static final d_2[] lazyDelegates;
    static {
        d_2 property = (d_2) k.a(new j(k.a(WorkExecutor.class), "NET_THREADPOOL", "getNET_THREADPOOL()Ljava/util/concurrent/ThreadPoolExecutor;"));
        d_2 property1 = (d_2) k.a(new j(k.a(WorkExecutor.class), "DISK_THREADPOOL", "getDISK_THREADPOOL()Ljava/util/concurrent/ExecutorService;"));
        d_2 property2 = (d_2) k.a(new j(k.a(WorkExecutor.class), "MAIN_THREAD", "getMAIN_THREAD()Ljava/util/concurrent/Executor;"));
        lazyDelegates = new d_2[] { property, property1, property2 };
    }

    //核心线程数量
    private final int corePoolSize = 3;

    //最大线程池数量
    private final int maxPoolSize = 5;

    //保持在存活状态依旧没有新的task
    private final long keepAliveTime = 10;

    //存活时间的单位
    private final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    private final b_2 mainThread;
    private final b_2 netThreadPool;
    private final b_2 diskThreadPool;

    private WorkExecutor(){
        // NetThreadPoolProvider is an inner class because it reads this instance's pool settings,
        // unlike the shared singleton providers below.
        this.netThreadPool = c_2.a(new NetThreadPoolProvider());
        this.diskThreadPool = c_2.a(SingleThreadFactory.INSTANCE);
        this.mainThread = c_2.a(MainThreadFactory.INSTANCE);
    }

    /**
     * The argument is ignored; InstanceFactory passes null.
     */
    public WorkExecutor(d.a.b.d_2 marker) {
        this();
    }

    public static final Companion Companion = new Companion(null);
    private static final b_2 workExecutorLazy =
            c_2.a(InstanceFactory.INSTANCE);

    /**
     * The cast holds because netThreadPool is built from NetThreadPoolProvider, whose a() returns
     * a ThreadPoolExecutor.
     */
    public ThreadPoolExecutor getNetThreadPool(){
        return (ThreadPoolExecutor) netThreadPool.a();
    }

    private final class NetThreadPoolProvider extends g_2 implements d.a.a.a_2 {

        NetThreadPoolProvider() {
            super(0);
        }

        public final ThreadPoolExecutor createNetThreadPool() {
            // The queue is unbounded, so no more than corePoolSize (3) threads start; further
            // tasks wait in the queue instead of being rejected.
            return new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, keepAliveUnit,
                    new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory());
        }

        @Override
        public Object a() {
            return createNetThreadPool();
        }
    }

    public static final class Companion {
        static final d_2[] lazyDelegates = {(d_2) k.a(new j(k.a(Companion.class), "instance",
                "getInstance()Lcom/garroren/library/http/execute/WorkExecutor;"))};

        private Companion() {}

        public Companion(d.a.b.d_2 marker) {
            this();
        }

        public final WorkExecutor getInstance(){
            return (WorkExecutor) workExecutorLazy.a();
        }
    }

    final class NamedThreadFactory implements ThreadFactory {
        private final b_2 threadNameLazy =
                c_2.a(ThreadNamePrefix.INSTANCE);
        /**
         * The counter starts at 0 and belongs to this factory; each new pool gets its own factory,
         * so names restart at android_0.
         */
        private AtomicInteger threadCounter = new AtomicInteger();

        public NamedThreadFactory() {}

        private String getThreadName(){
            return (String) threadNameLazy.a();
        }

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, getThreadName() + threadCounter.getAndIncrement());
        }

    }

    static final class MainThreadExecutor implements Executor {

        /**
         * Bound to the main looper, so commands run on the UI thread even when posted from a
         * worker.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        public MainThreadExecutor() {}

        @Override
        public void execute(Runnable command) {
            f_2.b(command, "command");
            // Always queued, never run inline, even when called on the main thread.
            handler.post(command);
        }
    }

}
