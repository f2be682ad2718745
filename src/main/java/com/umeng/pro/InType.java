/*
 * Single enum constant IN carrying the integer value 1.
 */
package com.umeng.pro;

public enum InType {

    IN(1);

    public final int value;

    InType(int value) {

        this.value = value;

    }
}
