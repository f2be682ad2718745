package com.umeng.pro;

import com.norsalix.art.request.CountryConfigResponse;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * The country config that PaintingApplication fetches at start. It comes from remote config,
 * which is not served here, so the config's own defaults (show_splash_store ["US"]) are emitted.
 */
public final class CountryConfigOnSubscribe implements SingleOnSubscribe<CountryConfigResponse> {
    @Override
    public void subscribe(SingleEmitter<CountryConfigResponse> emitter) {
        emitter.onSuccess(new CountryConfigResponse());
    }
}
