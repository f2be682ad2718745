package com.umeng.pro;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * The banner's refresh timer: while its screen is started, c runs every d seconds and tells the
 * listener a.
 */
public final class BannerRefreshTimer {
    public a a;
    public final Handler b = new Handler(Looper.getMainLooper());
    public final long d;
    public final Runnable c = new Runnable() {
        @Override
        public void run() {
            if (a != null) {
                a.a();
            }
            b.postDelayed(this, TimeUnit.SECONDS.toMillis(d));
        }
    };

    public BannerRefreshTimer(Long interval) {
        d = interval == null ? 0L : interval;
    }

    public interface a {
        default void a() {
        }
    }
}
