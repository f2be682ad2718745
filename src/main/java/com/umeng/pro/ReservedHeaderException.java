/*
 * Rejects an explicitly set header that the engine manages, naming the header in the message.
 */
package com.umeng.pro;

public final class ReservedHeaderException extends IllegalArgumentException {

    public ReservedHeaderException(String str) {
        // requireHeader runs the null check inside the super argument, because Java allows no
        // statement before super().
        super("Header " + requireHeader(str) + " is controlled by the engine and cannot be set explicitly");
    }

    private static String requireHeader(String s) {
        Intrinsics.checkParameterIsNotNull(s, "header");
        return s;
    }
}
