/*
 * Adapts a Refreshable to Runnable so its refresh runs wherever a Runnable is accepted.
 */
package com.umeng.pro;

public class RefreshRunnable implements Runnable {
    public final Refreshable target;

    public RefreshRunnable(Refreshable target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.refresh();
    }
}
