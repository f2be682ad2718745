/*
 * A ConnectException built from a message that also carries a cause, which getCause returns.
 */
package com.umeng.pro;

import java.net.ConnectException;

public final class WrappedConnectException extends ConnectException {
    /**
     * getCause returns this field, which may be null.
     */
    public final Throwable cause;

    public WrappedConnectException(String message, Throwable cause) {
        super(message);
        pm4.d(message, "message");
        this.cause = cause;
    }

    @Override // java.lang.Throwable
    public Throwable getCause() {
        return this.cause;
    }
}
