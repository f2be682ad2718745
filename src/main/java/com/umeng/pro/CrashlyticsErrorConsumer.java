/*
 * Error sink that prints each received Throwable's stack trace and records it with Firebase
 * Crashlytics.
 */
package com.umeng.pro;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashlyticsErrorConsumer<T> implements ValueConsumer {

    public static final CrashlyticsErrorConsumer INSTANCE = new CrashlyticsErrorConsumer();

    @Override
    public void accept(Object obj) {
        // Each value must be a Throwable; anything else fails this cast.
        Throwable it = (Throwable) obj;
        it.toString();
        it.printStackTrace();
        // An Exception thrown while recording is printed and not rethrown to the caller.
        try {
            FirebaseCrashlytics.getInstance().recordException(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
