/*
 * Stateless shared consumer that cancels any Future it receives, passing true so a running task is
 * interrupted.
 */
package com.umeng.pro;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.concurrent.Future;

public final class FutureCanceller implements Consumer {
    public static final FutureCanceller INSTANCE = new FutureCanceller();

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        ((Future) obj).cancel(true);
    }

    private FutureCanceller() {
    }
}
