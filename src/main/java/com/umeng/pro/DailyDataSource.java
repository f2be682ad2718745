package com.umeng.pro;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.DailyItemList;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

/**
 * Pages the daily cards (ColorApi.getDailyList): the cards dated on or before the day the source
 * was made, newest first, page by page. A page shorter than asked for is the last one. A failed
 * request ends the list where it is (an empty first page shows the daily tab's empty view).
 */
public final class DailyDataSource extends PageKeyedDataSource<Integer, DailyItem> {
    public static final String TAG = DailyDataSource.class.getSimpleName();

    /** yyyy-MM-dd, the format of the cards' dates; Locale.US keeps the digits ASCII. */
    private final String beforeDay = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params,
                            @NonNull LoadInitialCallback<Integer, DailyItem> callback) {
        final List<DailyItem> items = loadPage(1, params.requestedLoadSize);
        callback.onResult(items, null, items.size() < params.requestedLoadSize ? null : 2);
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params,
                          @NonNull LoadCallback<Integer, DailyItem> callback) {
        final List<DailyItem> items = loadPage(params.key, params.requestedLoadSize);
        callback.onResult(items, items.size() < params.requestedLoadSize ? null : params.key + 1);
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params,
                           @NonNull LoadCallback<Integer, DailyItem> callback) {
        // The first page is the newest; nothing comes before it.
    }

    /**
     * One page of cards, fetched synchronously (the paging library calls in off the main thread).
     * An unsuccessful response, a missing body or data, or an exception gives an empty page.
     */
    private List<DailyItem> loadPage(int pageNum, int pageSize) {
        try {
            final Response<ResultData<DailyItemList>> response =
                    RequestManager.INSTANCE.getApi().getDailyList(beforeDay, pageNum, pageSize).execute();
            final ResultData<DailyItemList> body = response.isSuccessful() ? response.body() : null;
            if (body != null && body.data != null) {
                return body.data.getDailyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }
}
