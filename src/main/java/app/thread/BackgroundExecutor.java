/*
 * Lazily creates one shared thread pool with double-checked locking; volatile makes the finished
 * executor visible to every thread. A SynchronousQueue holds no tasks, so each task reuses an idle
 * thread or starts a new one. Idle threads end after 30 seconds.
 */
package app.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 共用的后台线程池，用来在界面线程之外执行耗时任务。
 */
public final class BackgroundExecutor {

    private static volatile Executor executor;

    private BackgroundExecutor() {
    }

    public static Executor getExecutor() {
        if (executor == null) {
            synchronized (BackgroundExecutor.class) {
                if (executor == null) {
                    executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS,
                            new SynchronousQueue<Runnable>());
                }
            }
        }
        return executor;
    }
}
