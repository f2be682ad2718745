package com.umeng.pro;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Thread-safe lazy value. SingletonHolder.INSTANCE in b means "not computed yet", so null is a
 * valid stored value.
 */
public final class SafeLazy<T> implements LazyList<T>, Serializable {
    public volatile Object b;
    public volatile Thunk<? extends T> initializer;

    /**
     * Creates a new lazily initialized value.
     *
     * @param initializer the function used to lazily initialize the value for this Lazy instance.
     */
    public SafeLazy(Thunk<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.b = SingletonHolder.INSTANCE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public T getValue() {
        Object _v1 = b;
        if (_v1 != SingletonHolder.INSTANCE) {
            @SuppressWarnings("UNCHECKED_CAST")
            T typedValue = (T) _v1;
            return typedValue;
        }

        Thunk<? extends T> initializerLocal = initializer;
        // if we see null in initializer here, it means that the value is already set by another thread
        if (initializerLocal != null) {
            // Several threads may run the initializer at once. Only the first compareAndSet stores
            // its result.
            T newValue = initializerLocal.invoke();
            if (VALUE_UPDATER.compareAndSet(this, SingletonHolder.INSTANCE, newValue)) {
                // Cleared only after the value is published, so a null initializer always means b
                // is set.
                initializer = null;
                return newValue;
            }
        }
        // Reached when another thread won the race; b then holds that thread's value.
        @SuppressWarnings("UNCHECKED_CAST") T value2 = (T) b;
        return value2;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isInitialized() {
        return b != SingletonHolder.INSTANCE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Reads the value only when it is already set, so toString never triggers the initializer.
        return this.isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    /**
     * Serializing forces the value and writes an InitializedLazy in its place.
     */
    private final Object writeReplace() {
        return new InitializedLazy<T>(getValue());
    }

    // the value field is looked up by its name "b"
    public static final AtomicReferenceFieldUpdater<SafeLazy, Object> VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "b");
}
