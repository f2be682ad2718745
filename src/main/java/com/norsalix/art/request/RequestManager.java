package com.norsalix.art.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.umeng.pro.fj4;
import com.umeng.pro.lb4;
import com.umeng.pro.pm4;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RequestManager {
    public static final fj4 api = lb4.b(ColorApiFactory.PROD);
    /**
     * Cache size in bytes: 52428800 = 50 × 1024 × 1024, or 50 MiB.
     */
    public static long cacheSize = ((long) 52428800);
    public static final fj4 devApi = lb4.b(ColorApiFactory.DEV);
    public static final RequestManager INSTANCE = new RequestManager();
    public static final fj4 httpClient = lb4.b(HttpClientProvider.INSTANCE);
    public static final String TAG;

    @JsonObject
    public static final class Error {
        @JsonField
        public int errorCode;
        @JsonField
        public String errorMsg;
    }

    public final synchronized ColorApi getDevApi() {
        return (ColorApi) devApi.getValue();
    }

    public final synchronized ColorApi getApi() {
        return (ColorApi) api.getValue();
    }

    /**
     * Builds a Retrofit instance for baseUrl with the client held by httpClient and a LoganSquare
     * converter.
     */
    public static final ColorApi access$createColorApi(RequestManager requestManager, String baseUrl) {
        Object create = new Retrofit.Builder().client((OkHttpClient) httpClient.getValue()).addConverterFactory(new LoganSquareConverterFactory()).baseUrl(baseUrl).build().create(ColorApi.class);
        pm4.a(create, "retrofit.create(ColorApi::class.java)");
        return (ColorApi) create;
    }

    static {
        String simpleName = RequestManager.class.getSimpleName();
        pm4.a(simpleName, "RequestManager::class.java.simpleName");
        TAG = simpleName;
        lb4.b(ConverterFactoryProvider.INSTANCE);
    }
}
