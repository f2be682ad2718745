package com.umeng.pro;

import java.util.Map;

/**
 * Maps a map entry to a pair of the key's value and the entry's value.
 */
public final class PairMapper extends BaseLambda implements Consumer2 {
    public static final PairMapper INSTANCE = new PairMapper();

    public PairMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The entry's key must be a MapKey, or this cast throws.
        Map.Entry entry = (Map.Entry) o;
        Intrinsics.checkParameterIsNotNull(entry, "$receiver");
        return new Pair<>(((MapKey) entry.getKey()).value, entry.getValue());
    }
}
