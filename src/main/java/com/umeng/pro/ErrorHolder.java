/*
 * AtomicReference that holds a single Throwable, so it can be set atomically with compare-and-set.
 */
package com.umeng.pro;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorHolder extends AtomicReference<Throwable> {

    public static final long serialVersionUID = 3949248817947090603L;

}
