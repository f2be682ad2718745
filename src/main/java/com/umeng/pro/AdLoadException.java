package com.umeng.pro;

/**
 * Checked exception that carries only a message.
 */
public final class AdLoadException extends Exception {

    public AdLoadException(String message) {
        super(message);
        Intrinsics.d(message, "message");
    }
}
