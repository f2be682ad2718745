package com.umeng.pro;

import androidx.paging.PagedList;

import com.norsalix.art.model.EventItem;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.plugins.RxJavaPlugins;

public final class PagedListObservable<T> implements SubscribeAction<PagedList<EventItem>> {
    public final PagedList list;

    @Override
    public final void subscribe(Holder<PagedList<EventItem>> holder) {
        Intrinsics.checkParameterIsNotNull(holder, "it");
        // A null or empty list is reported as an error, not emitted as an empty page.
        if (this.list == null || list.isEmpty()) {
            Throwable error = new Throwable("list is empty");
            // holder must be a CreateSource.Emitter, or the cast throws. If the emitter refuses
            // the error, it goes to the global reporter instead of being lost.
            if (!((CreateSource.Emitter) holder).tryError(error)) {
                RxJavaPlugins.onError(error);
            }
        } else {
            ((CreateSource.Emitter) holder).emit(this.list);
        }
    }

    public PagedListObservable(PagedList list) {
        this.list = list;
    }
}
