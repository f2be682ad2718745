/*
 * RxJava SingleObserver that writes the outcome of a paged event list load into the view model's
 * resourceState. A success publishes SUCCESS with the PagedList. An error publishes ERROR with no
 * data and the throwable's message.
 */
package com.umeng.pro;

import androidx.paging.PagedList;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

public final class EventPagedListObserver implements SingleObserver {

    public final EventListResource viewModel;

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        String tag = EventListResource.TAG;
        viewModel.resourceState.setValue(new Resource<>(LoadStatus.ERROR, null, th.getMessage()));
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The Disposable is checked but not kept, so this observer cannot cancel the load itself.
        Intrinsics.checkNotNullParameter(disposable, "d");
    }

    @Override
    public void onSuccess(Object obj) {
        PagedList pagedList = (PagedList) obj;
        Intrinsics.checkNotNullParameter(pagedList, "list");
        viewModel.resourceState.setValue(new Resource<>(LoadStatus.SUCCESS, pagedList, null));
    }

    public EventPagedListObserver(EventListResource eventsViewModel) {
        this.viewModel = eventsViewModel;
    }
}
