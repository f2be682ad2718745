/*
 * Holds three thread pools shared through InstanceHolder: one scheduled pool and two pools for CPU
 * work and IO work. Each getter uses double-checked locking on ExecutorManager.class, so each pool
 * is built on first use and reused after that.
 */
package com.umeng.pro;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorManager {

    public ScheduledExecutorService scheduledExecutor;
    public ExecutorService cpuExecutor;
    public ExecutorService ioExecutor;
    public ExecutorManager() {
    }

    public static class InstanceHolder {
        public static ExecutorManager instance = new ExecutorManager();
    }

    public void executeCpu(Runnable runnable, boolean preferUI) {
        if (runnable == null) return;

        // With preferUI set and JsonUtils.isMainThread returning false, the runnable runs at once
        // on the calling thread. Otherwise it goes to the CPU pool. A null runnable is dropped.
        if (preferUI && !JsonUtils.isMainThread()) {
            runnable.run();
        } else {
            getCpuExecutor().execute(runnable);
        }
    }

    public void executeIo(Runnable runnable) {
        if (runnable == null) return;
        getIoExecutor().execute(runnable);
    }

    /**
     * The delay is in milliseconds. Any failure, such as rejection or a null runnable, is printed
     * and swallowed, so the caller gets no signal that nothing was scheduled.
     */
    public void schedule(Runnable runnable, long time) {
        try {
            getScheduledExecutor().schedule(runnable, time, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public ScheduledExecutorService getScheduledExecutor() {

        if (scheduledExecutor == null) {
            synchronized (ExecutorManager.class) {
                if (scheduledExecutor == null) {
                    // Core size 0 means the scheduled pool keeps no fixed set of threads alive.
                    scheduledExecutor = new ScheduledThreadPoolExecutor(0, new NamedThreadFactory(DownloadManager.class.getName() + "-ScheduledThreadPool"));
                }
            }
        }
        return scheduledExecutor;
    }

    public ExecutorService getCpuExecutor() {

        if (cpuExecutor == null) {
            synchronized (ExecutorManager.class) {
                if (cpuExecutor == null) {
                    // Core size 0, an unbounded maximum and a SynchronousQueue mean each task goes
                    // straight to an idle thread or to a new one. Threads exit after 30 idle
                    // seconds, and the number of threads has no cap.
                    cpuExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                            30L, TimeUnit.SECONDS,
                            new SynchronousQueue<Runnable>(),
                            new NamedThreadFactory(DownloadManager.class.getName() + "-CPUThreadPool"));
                }
            }
        }
        return cpuExecutor;
    }

    public ExecutorService getIoExecutor() {

        if (ioExecutor == null) {
            synchronized (ExecutorManager.class) {
                if (ioExecutor == null) {
                    // Set up the same way as the CPU pool but separate from it, so IO work and CPU
                    // work never wait on each other's threads.
                    ioExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                            30L, TimeUnit.SECONDS,
                            new SynchronousQueue<Runnable>(),
                            new NamedThreadFactory(DownloadManager.class.getName() + "-IOThreadPool"));
                }
            }
        }
        return ioExecutor;
    }
}
