/*
 * Malformed-input charset exception whose getMessage returns the given message rather than the
 * parent's default.
 */
package com.umeng.pro;

import java.nio.charset.MalformedInputException;

public final class CharsetDecodeException extends MalformedInputException {
    public final String message;

    public CharsetDecodeException(String message) {
        // Passes input length zero, so getInputLength always reports 0.
        super(0);
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.message = message;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
