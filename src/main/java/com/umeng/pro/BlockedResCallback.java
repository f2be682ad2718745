/*
 * Handles the response of a request for blocked resources. When the body carries a non-empty
 * blocked list, the list is stored as a string set in preferences and also added to the in-memory
 * FinishedTaskFilter.blockedIds, so both hold those ids after a successful refresh.
 */
package com.umeng.pro;

import android.content.Context;

import com.norsalix.art.model.BlockedRes;
import com.norsalix.art.request.ResultData;

import java.util.Collection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.collections.CollectionsKt;

public final class BlockedResCallback implements Callback<ResultData<BlockedRes>> {
    public final Context context;

    public BlockedResCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<ResultData<BlockedRes>> call, Response<ResultData<BlockedRes>> response) {
        ResultData body = response != null ? (ResultData) response.body() : null;
        if (body != null) {
            String message;
            BlockedRes blockedRes = (BlockedRes) body.data;
            StringBuilder builder = new StringBuilder();
            builder.append("refreshBlockedList.data: ");
            builder.append(blockedRes);
            message = builder.toString();
            if (blockedRes != null) {
                Collection blockedList = blockedRes.getBlockedList();
                // A null or empty list leaves both the stored set and blockedIds unchanged, so
                // earlier entries are kept rather than cleared.
                if (blockedList != null && !blockedList.isEmpty()) {
                    MiscPrefs miscPrefs = MiscPrefs.INSTANCE;
                    Context context = this.context;
                    // toSet removes duplicates before the list is stored under prefBlockedResSet.
                    miscPrefs.putStringSet(context, "prefBlockedResSet", CollectionsKt.toSet((Iterable) blockedRes.getBlockedList()));
                    FinishedTaskFilter.blockedIds.addAll(blockedRes.getBlockedList());
                }
            }
        }
    }

    /**
     * Failures are ignored, and nothing is stored or retried.
     */
    @Override
    public void onFailure(Call<ResultData<BlockedRes>> call, Throwable th) {
    }
}
