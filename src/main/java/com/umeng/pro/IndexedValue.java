/*
 * Immutable pair of an int index and a value, with equality, hashing and text built from both
 * fields.
 */
package com.umeng.pro;

import java.util.Objects;

public final class IndexedValue<T> {
    public final int index;
    public final T value;

    public IndexedValue(int index, T value) {
        this.index = index;
        this.value = value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue)) {
            return false;
        }
        IndexedValue indexedValue = (IndexedValue) obj;
        // Values compare with Objects.equals, so two null values count as equal.
        return this.index == indexedValue.index && Objects.equals(this.value, indexedValue.value);
    }

    public int hashCode() {
        // Hash is index * 31 plus the value's hash, or 0 for null; for example, index 2 with a
        // null value gives 62.
        int i = this.index * 31;
        T t = this.value;
        return i + (t != null ? t.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = PackBuilder.newBuilder("IndexedValue(index=");
        sb.append(this.index);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(")");
        return sb.toString();
    }
}
