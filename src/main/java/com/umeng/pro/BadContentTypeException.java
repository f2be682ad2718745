package com.umeng.pro;

public final class BadContentTypeException extends Exception {
    public BadContentTypeException(String value) {
        // For example, value "text" gives "Bad Content-Type format: text".
        super(message(value));
    }

    // The argument is checked before the message is built, since the superclass call has to come first.
    private static String message(String value) {
        Intrinsics.d(value, "value");
        return "Bad Content-Type format: " + value;
    }
}
