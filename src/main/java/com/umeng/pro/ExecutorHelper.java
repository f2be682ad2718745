/*
 * Provides a shared executor, a scheduled pool sized to twice the available processors, and runs
 * tasks through execute.
 */
package com.umeng.pro;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Description: 线程池工具
 */
public final class ExecutorHelper {

    public static final Executor threadPool = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2);

    public static Executor executor = threadPool;

    public static final ExecutorHelper.ExecutorHook hook = new ExecutorHook() {};

    static {
        new ArrayList<>();
        new ThreadLocal<>();
    }

    public interface ExecutorHook {
    }

    /**
     * An ExecutorService gets submit, which wraps the task in a Future, so an exception it throws
     * is held in that Future rather than reaching the pool thread.
     */
    public static void execute(Runnable runnable) {
        if (executor instanceof ExecutorService)
            ((ExecutorService) executor).submit(runnable);
        else executor.execute(runnable);
    }
}
