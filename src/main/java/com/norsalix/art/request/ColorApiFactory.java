/*
 * Supplies the deferred builder behind RequestManager's two lazy ColorApi fields. Type 0 targets
 * the production base URL and type 1 the development one, and each call builds a fresh Retrofit
 * client over the shared OkHttp client.
 */
package com.norsalix.art.request;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColorApiFactory extends Lambda implements Function0 {
    public static final ColorApiFactory DEV = new ColorApiFactory(1);
    public static final ColorApiFactory PROD = new ColorApiFactory(0);
    public final int type;

    @Override
    public final Object invoke() {
        ColorApi colorApi;
        int i = this.type;
        if (i == 0) {
            // The "art.api.baseUrl" system property, when set, replaces the default production
            // URL. It is read only when the lazy first resolves.
            colorApi = RequestManager.access$createColorApi(RequestManager.INSTANCE, System.getProperty("art.api.baseUrl", "https://api.pixelart.example/v1/"));
        } else if (i == 1) {
            colorApi = RequestManager.access$createColorApi(RequestManager.INSTANCE, "http://dev-api.pixelart.example/v1/");
        } else {
            // Any type other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        return colorApi;
    }

    public ColorApiFactory(int i) {
        super(0);
        this.type = i;
    }
}
