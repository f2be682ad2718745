/*
 * A one-argument function object that ignores its argument and returns the unit value, shared
 * through INSTANCE.
 */
package com.umeng.pro;

public final class EmptyReceiverBlock extends LambdaBase implements Consumer2 {
    public static final EmptyReceiverBlock INSTANCE = new EmptyReceiverBlock();

    @Override
    public Object invoke(Object receiver) {
        return UnitValue.INSTANCE;
    }

    public EmptyReceiverBlock() {
        super(1);
    }
}
