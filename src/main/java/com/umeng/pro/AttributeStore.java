/*
 * Implements typed attribute lookup and storage over a map that a subclass supplies through
 * storage(). Every read and write goes through that one method, so the subclass's map is the only
 * place values live.
 */
package com.umeng.pro;

import java.util.List;
import java.util.Map;

public abstract class AttributeStore implements HttpAttributes {

    @Override
    public <T> T require(AttributeKey<T> key) {
        Intrinsics.d(key, "key");
        Intrinsics.d(key, "key");
        Object instance = getOrNull(key);
        // require builds on getOrNull, so a key that was never stored throws IllegalStateException
        // naming the key, while getOrNull would return null for the same key.
        if (instance == null) {
            throw new IllegalStateException("No instance for key " + key);
        }
        return (T) instance;
    }

    @Override
    public final boolean contains(AttributeKey<?> key) {
        Intrinsics.d(key, "key");
        return storage().containsKey(key);
    }

    @Override
    public final <T> T getOrNull(AttributeKey<T> key) {
        Intrinsics.d(key, "key");
        return (T) storage().get(key);
    }

    @Override
    public final <T> void put(AttributeKey<T> key, T value) {
        Intrinsics.d(key, "key");
        Intrinsics.d(value, "value");
        storage().put(key, value);
    }

    @Override
    public final List<AttributeKey<?>> keys() {
        return FirstElementKt.toList(storage().keySet());
    }

    public abstract Map<AttributeKey<?>, Object> storage();
}
