/*
 * Value key pairing a class with a flag; two keys are equal when both match, and the holder
 * constructor argument is ignored.
 */
package com.umeng.pro;

public class TypeKey {
    public final Class<?> type;
    public final boolean enabled;

    public TypeKey(Class type, boolean enabled,EmptyHolder holder) {
        this.type = type;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof TypeKey) {
            TypeKey key = (TypeKey)object;
            return key.type.equals(this.type) && key.enabled == this.enabled;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the type and flag hashes with the multiplier 1000003, so keys equal under equals
        // always hash alike.
        return (this.type.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.enabled).hashCode();
    }
}
