package com.umeng.pro;

import java.util.concurrent.atomic.AtomicInteger;

public class UniqueNameGenerator {

    /**
     * Counter appended to every generated name.
     */
    public static AtomicInteger sequence = new AtomicInteger(0);

    /**
     * Builds "prefix." (when a prefix is given) followed by the name and the next
     * positive counter value (when a name is given).
     */
    public static String generateName(String prefix, String mName) {
        StringBuilder stringBuilder = new StringBuilder(16);
        if (prefix != null) {
            stringBuilder.append(prefix);
            stringBuilder.append('.');
        }
        if (mName != null) {
            stringBuilder.append(mName);
            // Masking the sign bit keeps the suffix non-negative after the shared counter wraps
            // past Integer.MAX_VALUE. For example, MIN_VALUE becomes 0.
            stringBuilder.append(sequence.incrementAndGet() & 0x7FFFFFFF);
        }
        return stringBuilder.toString();
    }
}
