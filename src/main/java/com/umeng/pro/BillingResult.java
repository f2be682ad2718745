/*
 * Holds a billing response code and a non-null debug message as an immutable value. equals,
 * hashCode and toString are built from just these two fields, so instances with the same code and
 * message are interchangeable.
 */
package com.umeng.pro;

import kotlin.jvm.internal.Intrinsics;

public final class BillingResult {

    public final String debugMessage;

    public final int responseCode;

    public BillingResult(int responseCode, String debugMessage) {
        // The message is checked before any field is set, so a null message makes construction
        // throw.
        Intrinsics.checkNotNullParameter(debugMessage, "debugMessage");
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BillingResult) {
                BillingResult billingResult = (BillingResult) other;
                // Both fields must match, and the message is compared by content, not identity.
                if (this.responseCode != billingResult.responseCode || !Intrinsics.areEqual((Object) this.debugMessage, (Object) billingResult.debugMessage)) {
                    return false;
                }
                return true;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Multiplying by 31 mixes the code into the message hash; for example, code 2 gives 62
        // plus the message's hash code.
        int i = this.responseCode * 31;
        String str = this.debugMessage;
        return i + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BillingResult(responseCode=");
        builder.append(this.responseCode);
        builder.append(", debugMessage=");
        // Produces text such as BillingResult(responseCode=0, debugMessage=ok).
        return builder.append(this.debugMessage).append(")").toString();
    }
}
