/*
 * Shared zero-argument factory whose invoke returns a new empty insertion-ordered LinkedHashMap
 * from String keys on each call.
 */
package com.umeng.pro;

import java.util.LinkedHashMap;

public final class LinkedMapFactory extends BaseLambda implements Thunk {
    public static final LinkedMapFactory INSTANCE = new LinkedMapFactory();

    public LinkedMapFactory() {
        super(0);
    }

    @Override
    public final LinkedHashMap<String, Object> invoke() {
        return new LinkedHashMap<>();
    }
}
