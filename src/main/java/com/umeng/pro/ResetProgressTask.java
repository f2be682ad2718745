/*
 * Runnable that sets the given TaskState's progress back to zero when run.
 */
package com.umeng.pro;

public class ResetProgressTask implements Runnable {
    public final TaskState owner;

    @Override
    public void run() {
        owner.progress = 0;
    }

    public ResetProgressTask(TaskState owner) {
        this.owner = owner;
    }
}
