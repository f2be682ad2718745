/*
 * Runnable that fills the shared DeferredState cache from ValueLoader the first time it runs and
 * leaves an existing value in place.
 */
package com.umeng.pro;

public final class DeferredInitRunnable implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
        if (CrashGuard.isDisabled(this)) {
            return;
        }
        try {
            if (DeferredState.cachedValue == null) {
                DeferredState.cachedValue = ValueLoader.load();
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, this);
        }
    }
}
