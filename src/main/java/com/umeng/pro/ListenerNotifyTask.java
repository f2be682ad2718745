/*
 * A task that, when run, reports the index to the shared global callback if one is set, then
 * passes the index and flag to the listener.
 */
package com.umeng.pro;

/**
 * 通知监听器的任务
 */
public class ListenerNotifyTask implements Runnable {
    public final IndexedListener listener;
    public final int index;
    public final boolean flag;

    public ListenerNotifyTask(IndexedListener listener, int index, boolean flag) {
        this.listener = listener;
        this.index = index;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (listener == null) {
            throw new NullPointerException();
        }
        // The global callback is read fresh on each run, so it only sees the index when it has
        // been set before the task executes; a null listener throws before either call.
        IndexCallback callback = DefaultIndexedListener.globalCallback;
        if (callback != null) {
            callback.onIndex(index);
        }
        listener.onIndexChanged(index, flag);
    }
}
