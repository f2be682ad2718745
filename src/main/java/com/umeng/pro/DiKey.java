/*
 * Lookup key made of an optional name and a required class. Two keys match when their names are
 * both null or equal and their classes are equal.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DiKey {

    /**
     * Both fields are mutable; changing one after the key is stored in a hash map leaves the entry
     * under its old hash.
     */
    @Nullable
    public String name;
    @NonNull
    public Class clazz;

    public DiKey(@Nullable String name, @NonNull Class clazz) {
        this.name = name;
        this.clazz = clazz;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DiKey diKey = (DiKey) o;

        if (name != null ? !name.equals(diKey.name) : diKey.name != null) return false;
        return clazz.equals(diKey.clazz);
    }

    @Override
    public final int hashCode() {
        // A null name hashes as 0, so the key (null, String.class) hashes to 31 * 0 +
        // String.class.hashCode().
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + clazz.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "DiKey{" +
                "name='" + name + '\'' +
                ", clazz=" + clazz +
                '}';
    }
}
