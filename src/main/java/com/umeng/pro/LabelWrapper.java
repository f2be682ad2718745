/*
 * Immutable wrapper around a string; toString returns that string as is, null included.
 */
package com.umeng.pro;

public final class LabelWrapper {
    public final String value;

    public LabelWrapper(String str) {
        this.value = str;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
