/*
 * Subclasses ObservableValue so that newValue passes a value on only when it is not equal, by
 * equals, to the current one.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

public class DistinctObservable<T> extends ObservableValue<T> {

    public DistinctObservable(@NonNull T value) {
        super(value);
    }

    @Override
    public void newValue(@NonNull T value) {
        if (!value.equals(getValue())) {
            super.newValue(value);
        }
    }
}
