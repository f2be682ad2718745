/*
 * Unchecked exception that needs a message and can wrap the exception that caused it.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

public final class AppRuntimeException extends RuntimeException {

    public AppRuntimeException(@NonNull String msg) {
        super(msg);
    }

    public AppRuntimeException(@NonNull String msg, @NonNull Exception innerException) {
        super(msg, innerException);
    }
}
