/*
 * MAX_COPY_SIZE is read once at class load, and newDescriptor pairs a size with the shared yd4.j
 * holder.
 */
package com.umeng.pro;

public final class CopyConfig {
    public static final int MAX_COPY_SIZE = lb4.b("max.copy.size", 500);

    public static final md4 newDescriptor(int size) {
        yd4.c companion = yd4.l;
        ReusableHolder<yd4> pool = yd4.j;
        return new md4(size, pool);
    }
}
