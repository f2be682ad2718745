/*
 * Wraps a Provider so its value is created once, on the first get, using double-checked locking on
 * this, and then drops the factory.
 */
package com.umeng.pro;

public class LazyProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value = UNINITIALIZED;
    public volatile Provider<T> factory;

    public LazyProvider(Provider<T> provider) {
        this.factory = provider;
    }

    @Override // com.umeng.pro.Provider
    public T get() {
        T t = (T)this.value;
        Object obj = UNINITIALIZED;
        // A private sentinel, not null, marks the value as not yet created, so a factory result of
        // null is cached as well.
        if (obj == t) {
            synchronized (this) {
                T t1 = (T)this.value;
                if (t1 == obj) {
                    t1 = this.factory.get();
                    this.value = t1;
                    this.factory = null;
                }
                t = t1;
            }
        }
        return (T) t;
    }
}
