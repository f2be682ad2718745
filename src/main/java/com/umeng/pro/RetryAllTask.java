/*
 * Scans a RetryScheduler's retry tasks and reschedules each one that is eligible right now. It
 * reads the waiting count and network state from the scheduler, then filters tasks while holding
 * the lock on scheduler.retryTasks, and calls scheduleRetry for each chosen task after that lock
 * is released. A task qualifies only if its level is at least retryLevel. Setting ignoreDelay
 * skips the interval check and resets the chosen task's nextRetryDelay to its retryDelay. Any
 * exception ends the pass without being reported.
 */
package com.umeng.pro;

import java.util.ArrayList;
import java.util.List;

/**
 * RetryScheduler扩展任务
 */
public class RetryAllTask implements Runnable {
    public final boolean ignoreDelay;
    public final RetryScheduler scheduler;
    public final int retryLevel;

    public RetryAllTask(RetryScheduler scheduler, int retryLevel, boolean ignoreDelay) {
        this.scheduler = scheduler;
        this.retryLevel = retryLevel;
        this.ignoreDelay = ignoreDelay;
    }

    @Override
    public void run() {
        try {
            // 先判断是否有任务在等待，没有任务则不获取当前网络状态了
            if (scheduler.waitingRetryTasksCount <= 0) {
                return;
            }
            // 获取当前网络状态
            int status = this.scheduler.getNetworkState();
            // 若网络类型为0 则返回。否则继续进入
            if (status == 0) {
                return;
            }
            Logger.d("RetryScheduler", "doScheduleAllTaskRetry: mWaitingRetryTasksCount = " + scheduler.waitingRetryTasksCount);
            long now = System.currentTimeMillis();
            List<RetryScheduler.RetryTask> needRetryTasks = new ArrayList<>();
            // Tasks are gathered under the lock and retried after it, so scheduleRetry never runs
            // while this task holds the retryTasks monitor.
            synchronized (scheduler.retryTasks) {
                for (int i = 0; i < scheduler.retryTasks.size(); i++) {
                    RetryScheduler.RetryTask task = scheduler.retryTasks.valueAt(i);
                    if (task != null) {
                        boolean canRetry;
                        // Example with retryLevel 1: a task with level 2, retryCount 1 of 3,
                        // lastRetryTime 7000, retryDelay 5000 and now 10000 has waited only 3000
                        // ms, so it is skipped unless ignoreDelay is set. A task with needWifi is
                        // picked only when status equals 2.
                        if (!task.isWaitingRetry) {
                            Logger.d("RetryScheduler", "canRetry: mIsWaitingRetry is false, return false!!!");
                            canRetry = false;
                        } else {
                            // 等级、次数、网络类型与间隔均满足时才可重试
                            canRetry = task.level >= retryLevel
                                    && task.retryCount < task.maxRetryCount
                                    && (!task.needWifi || status == 2)
                                    && (ignoreDelay || now - task.lastRetryTime >= task.retryDelay);
                        }
                        if (canRetry) {
                            if (ignoreDelay) {
                                // reset next retry delay
                                task.nextRetryDelay = task.retryDelay;
                            }
                            needRetryTasks.add(task);
                        }
                    }
                }
            }
            if (needRetryTasks.size() > 0) {
                // The same status that the filter used is passed on to each retry.
                for (RetryScheduler.RetryTask task : needRetryTasks) {
                    // 逐个重试符合条件的任务
                    this.scheduler.scheduleRetry(task.id, status, false);
                }
            }
        } catch (Exception ignored) {

        }
    }
}
