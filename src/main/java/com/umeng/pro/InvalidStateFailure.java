package com.umeng.pro;

/**
 * IllegalStateException whose message is checked to be non-null before the super call.
 */
public final class InvalidStateFailure extends IllegalStateException {
    public InvalidStateFailure(String str) {
        Intrinsics.checkParameterIsNotNull(str, "message");
        super(str);
    }
}
