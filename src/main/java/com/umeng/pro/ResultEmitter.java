/*
 * Extends er4 with methods to finish normally or with an error, each returning a boolean.
 */
package com.umeng.pro;

public interface ResultEmitter extends er4 {
    boolean complete();

    boolean completeExceptionally(Throwable th);
}
