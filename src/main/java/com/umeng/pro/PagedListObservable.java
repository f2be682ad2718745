package com.umeng.pro;

import androidx.paging.PagedList;

import com.norsalix.art.model.EventItem;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

public final class PagedListObservable<T> implements SingleOnSubscribe<PagedList<EventItem>> {
    public final PagedList list;

    @Override
    public final void subscribe(SingleEmitter<PagedList<EventItem>> holder) {
        Intrinsics.checkParameterIsNotNull(holder, "it");
        // A null or empty list is reported as an error, not emitted as an empty page.
        if (this.list == null || list.isEmpty()) {
            Throwable error = new Throwable("list is empty");
            // holder must be a SingleEmitter, or the cast throws. If the emitter refuses
            // the error, it goes to the global reporter instead of being lost.
            if (!((SingleEmitter) holder).tryOnError(error)) {
                RxJavaPlugins.onError(error);
            }
        } else {
            ((SingleEmitter) holder).onSuccess(this.list);
        }
    }

    public PagedListObservable(PagedList list) {
        this.list = list;
    }
}
