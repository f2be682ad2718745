/*
 * Runtime exception that carries a message together with its causing throwable.
 */
package com.umeng.pro;

public final class WrappedRuntimeException2 extends RuntimeException {
    public WrappedRuntimeException2(String message, Throwable e) {
        super(message, e);
    }
}
