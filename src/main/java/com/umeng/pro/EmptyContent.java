/*
 * Singleton empty content source whose timestamp is always zero and whose string form is
 * EmptyContent.
 */
package com.umeng.pro;

public final class EmptyContent extends Content.EmptySource {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public Long getTimestamp() {
        return Long.valueOf(0);
    }

    @Override
    public String toString() {
        return "EmptyContent";
    }
}
