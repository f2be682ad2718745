package com.umeng.pro;

import kotlin.jvm.internal.Intrinsics;

/**
 * IllegalStateException whose message is checked to be non-null after the super call.
 */
public final class InvalidStateFailure extends IllegalStateException {
    public InvalidStateFailure(String str) {
        super(str);
        Intrinsics.checkParameterIsNotNull(str, "message");
    }
}
