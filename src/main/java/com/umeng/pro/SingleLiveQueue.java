package com.umeng.pro;

import androidx.lifecycle.MutableLiveData;

/**
 * The stream of completed purchases: each one is posted to data, which the store screens observe.
 */
public final class SingleLiveQueue<T> {
    public final MutableLiveData<T> data = new MutableLiveData<>();

    public void postValue(T value) {
        data.postValue(value);
    }
}
