/*
 * Checked exception whose constructor rejects a null message through the Kotlin parameter check.
 */
package com.umeng.pro;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidArgumentException extends Exception {
    public InvalidArgumentException(String str) {
        super(str);
        Intrinsics.checkParameterIsNotNull(str, "message");
    }
}
