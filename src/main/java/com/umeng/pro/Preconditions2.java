/*
 * Static argument checks that return the value unchanged when it is valid.
 */
package com.umeng.pro;

public final class Preconditions2 {

    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /**
     * Zero and negatives throw; for example value -3 with message "n" gives "n > 0 required but it
     * was -3".
     */
    public static int requirePositive(int value, String message) {
        if (value <= 0) {
            throw new IllegalArgumentException(message + " > 0 required but it was " + value);
        }
        return value;
    }
}
