/*
 * Shared no-op one-argument callback. It only rejects a null receiver and returns the unit value.
 */
package com.umeng.pro;

public final class EmptyReceiverFunction extends BaseLambda implements Consumer2 {

    public static final EmptyReceiverFunction INSTANCE = new EmptyReceiverFunction();

    public EmptyReceiverFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        return UnitValue.INSTANCE;
    }
}
