package com.umeng.pro;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Hands each new event page list of EventListResource to its result observer: an empty list
 * arrives as an error (PagedListObservable), on the main thread.
 */
public final class PagedListResultObserver<T> implements Observer<PagedList<T>> {
    public final EventListResource resource;
    public final EventPagedListObserver listener;

    public PagedListResultObserver(EventListResource resource, EventPagedListObserver listener) {
        this.resource = resource;
        this.listener = listener;
    }

    @Override
    public void onChanged(PagedList<T> list) {
        Single.create(new PagedListObservable<T>(list)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
    }
}
