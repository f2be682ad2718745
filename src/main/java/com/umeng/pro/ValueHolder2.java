/*
 * Mutable holder for one int value and one float value.
 */
package com.umeng.pro;

public class ValueHolder2 {
    public int intValue;
    public float floatValue;
}
