/*
 * Stateless singleton mapping function that passes each value to ValueInspector.inspect and
 * returns the same value unchanged.
 */
package com.umeng.pro;

import com.smaato.sdk.flow.Function1;

public final class PeekFunction implements Function1 {
    public static final PeekFunction instance = new PeekFunction();

    private PeekFunction() {
    }

    @Override // com.smaato.sdk.flow.Function1
    public final Object apply(Object obj) throws Throwable {
        ValueInspector.inspect(obj);
        return obj;
    }
}
