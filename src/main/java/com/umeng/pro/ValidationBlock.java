/*
 * Singleton config block for the response validator plugin. When invoked with the plugin's
 * builder, it appends one DefaultValidationRule to the builder's validators and returns
 * UnitValue.INSTANCE.
 */
package com.umeng.pro;

public final class ValidationBlock extends BaseLambda implements Consumer2 {

    public static final ValidationBlock INSTANCE = new ValidationBlock();

    public ValidationBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        ResponseValidator.Builder $receiver = (ResponseValidator.Builder) p1;
        Intrinsics.d($receiver, "$receiver");
        DefaultValidationRule block = new DefaultValidationRule(null);
        Intrinsics.d(block, "block");
        $receiver.validators.add(block);

        return UnitValue.INSTANCE;
    }

}
