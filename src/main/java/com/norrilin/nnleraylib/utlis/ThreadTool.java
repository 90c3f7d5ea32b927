/*
 * Runs submitted tasks on a lazily created cached thread pool held by a synchronized singleton;
 * release stops the pool and drops it, so the next submission builds a fresh one.
 */
package com.norrilin.nnleraylib.utlis;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池执行任务（PushUtils交给它的是一直运行的循环，所以不能只有一个线程）；release后再提交会重新创建线程池
 */
public class ThreadTool {
    private static ThreadTool instance;
    private ExecutorService executor;

    public static synchronized ThreadTool I() {
        if (instance == null) {
            instance = new ThreadTool();
        }
        return instance;
    }

    //执行任务，任务中的异常只打印不抛出
    public synchronized void executeSafe(final Runnable runnable) {
        if (executor == null) {
            // A cached pool starts a new thread whenever none is idle, so long-running loops never
            // hold up later tasks.
            executor = Executors.newCachedThreadPool();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public synchronized void release() {
        if (executor != null) {
            // shutdownNow interrupts every running task; a task that ignores interruption keeps
            // its thread running after release.
            executor.shutdownNow();
            executor = null;
        }
    }
}
