/*
 * Holds the key for the ValidateMark response attribute and a helper that installs the validator
 * plugin with default validation.
 */
package com.umeng.pro;

public final class ResponseValidationKt {
    public static final AttributeKey<UnitValue> validateMarkKey = new AttributeKey<>("ValidateMark");

    /**
     * Installs the [HttpResponseValidator] feature with a default configuration
     */
    public static final void addDefaultResponseValidation(ClientConfig<?> $this$addDefaultResponseValidation) {
        Intrinsics.d($this$addDefaultResponseValidation, "$this$addDefaultResponseValidation");
        ValidationBlock block = ValidationBlock.INSTANCE;
        Intrinsics.d($this$addDefaultResponseValidation, "$this$HttpResponseValidator");
        Intrinsics.d(block, "block");
        // The config block is ValidationBlock.INSTANCE, which adds one DefaultValidationRule to
        // the plugin builder's validators.
        $this$addDefaultResponseValidation.install(ResponseValidator.VALIDATOR_PLUGIN, block);
    }
}
