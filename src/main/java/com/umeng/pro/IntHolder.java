/*
 * A mutable, serializable int box whose string form is just the decimal value.
 */
package com.umeng.pro;

import java.io.Serializable;

public final class IntHolder implements Serializable {
    public int value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
