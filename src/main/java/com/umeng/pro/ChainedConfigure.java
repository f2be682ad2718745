/*
 * Composes an earlier configure lambda with a newer one into a single lambda.
 */
package com.umeng.pro;

/**
 * Runs the previously registered configure block, if any, and then the new one.
 */
public final class ChainedConfigure extends BaseLambda implements Consumer2 {

    public final Consumer2 configure;
    public final Consumer2 previousConfigure;


    public ChainedConfigure(Consumer2 previousConfigure, Consumer2 configure) {
        super(1);
        this.previousConfigure = previousConfigure;
        this.configure = configure;
    }

    /**
     * Since previousConfigure may itself be a ChainedConfigure, repeated registrations form a
     * chain that runs oldest first, so later blocks can override earlier settings.
     */
    public Object invoke(Object receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Consumer2 previous = previousConfigure;
        if (previous != null) {
            previous.invoke(receiver);
        }
        this.configure.invoke(receiver);
        return UnitValue.INSTANCE;
    }
}
