/*
 * Runnable that, when run, runs the runnable reached through owner.task at that moment.
 */
package com.umeng.pro;

public class FetchRunnableWrapper implements Runnable {

    public final RunnableHolder owner;

    public FetchRunnableWrapper(RunnableHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.task.runnable.run();
    }
}
