/*
 * Mutable holder for one float setting's current, default, minimum, maximum and step values.
 */
package com.umeng.pro;

public class FloatParams extends PathPointHelper implements Cloneable {
    public float currentValue;
    public float defaultValue;
    public float maxValue;
    public float minValue;
    public float stepValue;
}
