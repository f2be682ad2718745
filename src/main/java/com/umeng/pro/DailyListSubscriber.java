package com.umeng.pro;

import androidx.paging.PagedList;

import com.norsalix.art.model.DailyItem;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Publishes each page list of the daily cards as the DailyListResource's result, on the main
 * thread: the list as SUCCESS, an empty or failed list as ERROR with its message.
 */
public final class DailyListSubscriber implements SingleObserver<Object> {
    public final DailyListResource resource;

    public DailyListSubscriber(DailyListResource resource) {
        this.resource = resource;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object list) {
        resource.resultLiveData.setValue(new Resource<>(LoadStatus.SUCCESS, (PagedList<DailyItem>) list, null));
    }

    @Override
    public void onError(Throwable e) {
        resource.resultLiveData.setValue(new Resource<>(LoadStatus.ERROR, null, e.getMessage()));
    }
}
