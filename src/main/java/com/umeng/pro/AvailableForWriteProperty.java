/*
 * Exposes the availableForWrite field of a ByteSource as a named property accessor that reports
 * its owner class and an int-returning getter signature.
 */
package com.umeng.pro;

/**
 * Property reference to {@link ByteSource#availableForWrite}.
 */
public final class AvailableForWriteProperty extends ReflectiveMethodWrapper {

    public static final Mapper INSTANCE = new AvailableForWriteProperty();

    @Override public Object get(Object instance) {
        // The cast fails with ClassCastException for anything but a ByteSource, and the int field
        // is returned boxed.
        return ((ByteSource) instance).availableForWrite;
    }

    @Override public BaseListener getOwner() {
        return ReflectionRegistry.classFor(ByteSource.class);
    }

    @Override public String getName() {
        return "availableForWrite";
    }

    @Override public String getSignature() {
        return "getAvailableForWrite()I";
    }
}
