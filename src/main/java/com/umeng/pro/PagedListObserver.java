/*
 * On each new paged list, runs PagedListCallable on an RxJava io thread and delivers the result to
 * the stored subscriber on the Android main thread.
 */
package com.umeng.pro;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PagedListObserver<T> implements Observer<PagedList<T>> {

    public final DailyListResource resource;
    public final DailyListSubscriber listener;

    public PagedListObserver(DailyListResource resource, DailyListSubscriber listener) {
        this.resource = resource;
        this.listener = listener;
    }

    @Override
    public void onChanged(PagedList<T> ts) {
        DailyListSubscriber listener = this.listener;
        // A fresh Single is built and subscribed for every change, so the subscriber can receive
        // one result per list.
        Single.fromCallable(new PagedListCallable(ts)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
    }
}
