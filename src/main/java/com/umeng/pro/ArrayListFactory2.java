/*
 * Shared stateless Thunk whose invoke() builds a new empty ArrayList on every call, so callers
 * never share a list.
 */
package com.umeng.pro;

import java.util.ArrayList;

public final class ArrayListFactory2 extends BaseLambda implements Thunk {
    public static final ArrayListFactory2 INSTANCE = new ArrayListFactory2();

    public ArrayListFactory2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayList<>();
    }
}
