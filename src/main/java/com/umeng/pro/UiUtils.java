package com.umeng.pro;

import android.content.Context;
import android.content.res.Resources;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Small display and device helpers: dp to pixels, and the short vibration after a finished colour.
 */
public final class UiUtils {

    private UiUtils() {
    }

    /** dp to pixels with the system display density. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** One short vibration, run off the main thread (VibrateOnSubscribe). */
    public static void vibrateShort(Context context) {
        Completable.create(new VibrateOnSubscribe(context)).subscribeOn(Schedulers.io()).onErrorComplete().subscribe();
    }
}
