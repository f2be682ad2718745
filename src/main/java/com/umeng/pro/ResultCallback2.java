/*
 * A ResultCallback whose error type is fixed to CallbackError.
 */
package com.umeng.pro;

public interface ResultCallback2<T> extends ResultCallback<T, CallbackError> {
}
