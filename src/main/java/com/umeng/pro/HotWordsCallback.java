package com.umeng.pro;

import com.norsalix.art.model.HotWords;
import com.norsalix.art.request.ResultData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes the served hot words (PaintingApplication asks for them at start) into SearchDefaults,
 * where the search screen reads them; a failed call leaves the defaults in place.
 */
public final class HotWordsCallback implements Callback<ResultData<HotWords>> {
    @Override
    public void onResponse(Call<ResultData<HotWords>> call, Response<ResultData<HotWords>> response) {
        ResultData<HotWords> body = response != null ? response.body() : null;
        if (body != null && body.data != null) {
            SearchDefaults.INSTANCE.setHotWords(body.data.getHotTags());
        }
    }

    @Override
    public void onFailure(Call<ResultData<HotWords>> call, Throwable t) {
    }
}
