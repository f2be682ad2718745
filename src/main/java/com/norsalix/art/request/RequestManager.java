/*
 * Holds the process-wide network clients. Lazies build the shared OkHttp client and the production
 * and development ColorApi instances on first use, each API getting its own Retrofit over that one
 * client with LoganSquare JSON conversion. Error is the JSON shape of an error body, with a code
 * and message.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RequestManager {
    /**
     * The lazies defer their work until first getValue, so the textual order of these static
     * fields does not matter even though the API lazies depend on httpClient.
     */
    public static final Lazy api = LazyKt.lazy(ColorApiFactory.PROD);
    /**
     * 52428800 bytes is 50 × 1024 × 1024, read when the client is first built. Later changes do
     * not resize an existing cache.
     */
    public static long cacheSize = ((long) 52428800);
    public static final Lazy devApi = LazyKt.lazy(ColorApiFactory.DEV);
    public static final RequestManager INSTANCE = new RequestManager();
    public static final Lazy httpClient = LazyKt.lazy(HttpClientProvider.INSTANCE);
    public static final String TAG;

    @JsonObject
    public static final class Error {
        @JsonField
        public int errorCode;
        @JsonField
        public String errorMsg;
    }

    /**
     * Synchronized on the singleton, so concurrent first calls serialize around lazy creation.
     */
    public final synchronized ColorApi getDevApi() {
        return (ColorApi) devApi.getValue();
    }

    public final synchronized ColorApi getApi() {
        return (ColorApi) api.getValue();
    }

    /**
     * Creates a new Retrofit for the given base URL each time, but the HTTP client comes from the
     * shared lazy, so both APIs share one connection pool and cache.
     */
    public static final ColorApi access$createColorApi(RequestManager requestManager, String baseUrl) {
        Object create = new Retrofit.Builder().client((OkHttpClient) httpClient.getValue()).addConverterFactory(new LoganSquareConverterFactory()).baseUrl(baseUrl).build().create(ColorApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(ColorApi::class.java)");
        return (ColorApi) create;
    }

    static {
        // TAG is set to "RequestManager".
        String simpleName = RequestManager.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "RequestManager::class.java.simpleName");
        TAG = simpleName;
        LazyKt.lazy(ConverterFactoryProvider.INSTANCE);
    }
}
