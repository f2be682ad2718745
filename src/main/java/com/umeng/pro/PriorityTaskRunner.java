/*
 * Runnable that, when run, hands its request dispatcher to the shared thread pool as a
 * high-priority task instead of running it itself.
 */
package com.umeng.pro;

import anet.channel.thread.ThreadPoolExecutorFactory;

public class PriorityTaskRunner implements Runnable {

    public final RequestDispatcher       task;

    public PriorityTaskRunner(RequestDispatcher task) {
        this.task = task;
    }

    @Override
    public void run() {
        ThreadPoolExecutorFactory.submitPriorityTask(task, ThreadPoolExecutorFactory.Priority.HIGH);
    }
}
