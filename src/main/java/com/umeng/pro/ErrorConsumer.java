/*
 * Abstract Consumer2 over Throwable whose subclasses supply the onError handling.
 */
package com.umeng.pro;

public abstract class ErrorConsumer implements Consumer2<Throwable, UnitValue> {

    public abstract void onError(Throwable th);
}
