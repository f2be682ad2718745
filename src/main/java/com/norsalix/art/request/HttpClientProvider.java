/*
 * Builds the OkHttp client that RequestManager shares across all ColorApi instances. It finds an
 * application context by falling back from a weak reference to ContextProvider to
 * PaintingApplication.instance. It places the HTTP disk cache under a "request-cache" subdirectory
 * and installs an offline-cache interceptor built from a context resolved the same way.
 */
package com.norsalix.art.request;

import android.content.Context;

import com.norsalix.art.PaintingApplication;
import com.umeng.pro.OfflineCacheInterceptor;
import com.umeng.pro.ContextProvider;
import com.umeng.pro.CacheDirUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.umeng.pro.AppContextHolder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class HttpClientProvider extends Lambda implements Function0 {
    public static final HttpClientProvider INSTANCE = new HttpClientProvider();

    @Override
    public OkHttpClient invoke() {
        // A cleared or absent weak reference falls through to the next source; if all three are
        // null, a NullPointerException is thrown and no client is built.
        WeakReference<Context> weakReference = AppContextHolder.contextRef;
        Context context = weakReference != null ? (Context) weakReference.get() : null;
        if (context == null) {
            Context fallbackContext = ContextProvider.getContext();
            if (fallbackContext == null) {
                Context appInstance = PaintingApplication.instance;
                if (appInstance != null) {
                    context = appInstance;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                context = fallbackContext;
            }
        }
        // The cache directory is chosen from the first resolved context.
        File dir = CacheDirUtils.getCacheSubDir(context, "request-cache");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The context lookup is repeated for the interceptor, so it may differ from the one above
        // if the weak reference changes between the two reads.
        WeakReference<Context> weakReference2 = AppContextHolder.contextRef;
        Context interceptorContext = weakReference2 != null ? (Context) weakReference2.get() : null;
        if (interceptorContext == null) {
            Context fallbackContext2 = ContextProvider.getContext();
            if (fallbackContext2 == null) {
                Context appInstance2 = PaintingApplication.instance;
                if (appInstance2 != null) {
                    interceptorContext = appInstance2;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                interceptorContext = fallbackContext2;
            }
        }
        // Connect timeout is 15 seconds and the disk cache holds up to RequestManager.cacheSize
        // bytes, 52428800 by default. The interceptor runs as an application interceptor ahead of
        // the cache.
        return builder.addInterceptor(new OfflineCacheInterceptor(interceptorContext)).connectTimeout(15, TimeUnit.SECONDS).cache(new Cache(dir, RequestManager.cacheSize)).followRedirects(true).build();
    }

    public HttpClientProvider() {
        super(0);
    }
}
