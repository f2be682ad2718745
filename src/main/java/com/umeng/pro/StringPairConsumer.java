/*
 * Holds two strings and, when accepted, passes them in order to a BiConsumer argument; any other
 * argument type fails with a ClassCastException.
 */
package com.umeng.pro;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;

public final class StringPairConsumer implements Consumer {
    private final String firstValue;
    private final String secondValue;

    @Override
    public final void accept(Object result) {
        ((BiConsumer) result).accept(this.firstValue, this.secondValue);
    }

    public StringPairConsumer(String firstValue2, String secondValue2) {
        this.firstValue = firstValue2;
        this.secondValue = secondValue2;
    }
}
