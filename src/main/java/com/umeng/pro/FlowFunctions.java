/*
 * Shared no-op action and no-op consumer for the flow library's callback types, IDENTITY taken
 * from PeekFunction.instance, and a static identity method.
 */
package com.umeng.pro;

import com.smaato.sdk.flow.Action0;
import com.smaato.sdk.flow.Action1;
import com.smaato.sdk.flow.Function1;

public abstract class FlowFunctions {

    public static final Action0 EMPTY_ACTION = () -> {};

    public static final Action1<?> EMPTY_CONSUMER = o -> {};

    public static final Function1<?, ?> IDENTITY = PeekFunction.instance;

    /**
     * Returns its argument unchanged; the throws clause lets it match flow function signatures.
     */
    public static Object identity(Object o) throws Throwable {
        return o;
    }
}
