/*
 * A zero-argument function object that returns a new, empty ArrayList on each call, shared through
 * INSTANCE.
 */
package com.umeng.pro;

import java.util.ArrayList;

public final class ArrayListFactory extends LambdaBase implements Thunk {
    public static final ArrayListFactory INSTANCE = new ArrayListFactory();

    public ArrayListFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayList<>();
    }
}
