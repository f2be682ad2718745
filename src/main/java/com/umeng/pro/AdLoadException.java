/*
 * Checked exception for a failed ad load, carrying a required non-null message.
 */
package com.umeng.pro;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadException extends Exception {

    public AdLoadException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
