package com.umeng.pro;

public abstract class CapacityBuffer<Array> {

    public abstract Array getBuffer();

    /**
     * Calls {@link #setCapacity(int)}, using the current capacity plus one when bit 0 of
     * {@code defaultMask} is set.
     */
    public static void ensureCapacity(CapacityBuffer buffer, int requiredCapacity, int defaultMask, Object marker) {
        // Callers must pass null; any other marker throws before the buffer is touched.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        }
        // With bit 0 set, requiredCapacity is ignored, so capacity 8 becomes 9.
        buffer.setCapacity((defaultMask & 1) != 0 ? buffer.getCapacity() + 1 : requiredCapacity);
    }

    public abstract void setCapacity(int newCapacity);

    public abstract int getCapacity();
}
