/*
 * Runnable that, when run, passes the integer id it was built with to the shared Dispatcher's
 * dispatch method.
 */
package com.umeng.pro;

public class IdRunnable implements Runnable {
    public final int id;

    public IdRunnable(DispatchSource _id, int id2) {
        this.id = id2;
    }

    @Override
    public void run() {
        Dispatcher.getInstance().dispatch(this.id);
    }
}
