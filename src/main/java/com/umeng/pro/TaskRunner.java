package com.umeng.pro;

/**
 * Creates its value once on first access, using double-checked locking.
 */
public abstract class TaskRunner<T> {

    public volatile T value;

    public final T get(Object... args) {
        // The second check under the lock lets only one thread call create. A null result is not
        // kept, so create runs again on the next call.
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = create(args);
                }
            }
        }
        return value;
    }

    public abstract T create(Object... args);

}
