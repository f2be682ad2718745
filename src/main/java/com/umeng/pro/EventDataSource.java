/*
 * Supplies the first page of event items to the paging library from a single blocking request for
 * the event list. A successful response with data yields its item list. An unsuccessful response,
 * a missing body, null data or any exception each yields an empty list. The page keys are fixed at
 * 0 for the previous page and 2 for the next.
 */
package com.umeng.pro;

import androidx.paging.PageKeyedDataSource;

import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventItemList;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class EventDataSource extends PageKeyedDataSource<Integer, EventItem> {
    /**
     * Holds the class's simple name, computed once when the class is loaded.
     */
    public static final String TAG;

    static {
        String name = EventDataSource.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(name, "EventPageKeyedDataSource::class.java.simpleName");
        TAG = name;
    }

    @Override
    public void loadInitial(
            PageKeyedDataSource.LoadInitialParams<Integer> params,
            PageKeyedDataSource.LoadInitialCallback<Integer, EventItem> callback) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        try {
            // execute() performs the request synchronously on the calling thread and returns once
            // the response is available.
            Response<ResultData<EventItemList>> execute = RequestManager.INSTANCE.getApi().getEventList().execute();
            Intrinsics.checkExpressionValueIsNotNull(execute, "response");
            if (!execute.isSuccessful()) {
                execute.message();
                // The previous key 0 and next key 2 are passed on every path, failures included.
                callback.onResult(CollectionsKt.emptyList(), 0, 2);
                return;
            }
            ResultData<EventItemList> body = execute.body();
            if (body == null) {
                callback.onResult(CollectionsKt.emptyList(), 0, 2);
                return;
            }
            EventItemList data = body.data;
            String str = "EventPageKeyedDataSource.data: " + data;
            if (data != null) {
                callback.onResult(data.getEventItemList(), 0, 2);
            } else {
                callback.onResult(CollectionsKt.emptyList(), 0, 2);
            }
        } catch (Exception e) {
            // An exception from the request or from reading the body becomes an empty first page
            // instead of propagating to the paging library.
            callback.onResult(CollectionsKt.emptyList(), 0, 2);
        }
    }

    @Override
    public void loadAfter(
            PageKeyedDataSource.LoadParams<Integer> params,
            PageKeyedDataSource.LoadCallback<Integer, EventItem> callback) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
    }

    @Override
    public void loadBefore(
            PageKeyedDataSource.LoadParams<Integer> params,
            PageKeyedDataSource.LoadCallback<Integer, EventItem> callback) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
    }
}
