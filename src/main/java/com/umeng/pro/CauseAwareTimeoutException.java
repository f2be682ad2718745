/*
 * SocketTimeoutException that carries a separate Throwable and returns it from getCause, so code
 * catching the timeout can still see what triggered it.
 */
package com.umeng.pro;

import java.net.SocketTimeoutException;

public final class CauseAwareTimeoutException extends SocketTimeoutException {
    public final Throwable cause;

    public CauseAwareTimeoutException(String str, Throwable th) {
        super(str);
        pm4.d(str, "message");
        this.cause = th;
    }

    @Override // java.lang.Throwable
    public Throwable getCause() {
        return this.cause;
    }
}
