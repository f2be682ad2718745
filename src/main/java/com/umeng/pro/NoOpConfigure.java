/*
 * Singleton lambda whose invoke only checks that its EngineConfig receiver is non-null and returns
 * UnitValue; a receiver of any other type throws ClassCastException.
 */
package com.umeng.pro;

/**
 * Engine configuration block that changes nothing.
 */
public final class NoOpConfigure extends BaseLambda implements Consumer2 {

    public static final NoOpConfigure instance;

    public NoOpConfigure() {
        super(1);
    }

    public Object invoke(Object obj) {
        Intrinsics.checkParameterIsNotNull((EngineConfig) obj, "$receiver");
        return UnitValue.INSTANCE;
    }

    static {
        instance = new NoOpConfigure();
    }
}
