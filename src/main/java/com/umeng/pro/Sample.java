/*
 * Holds an index and two float values, all fixed at construction.
 */
package com.umeng.pro;

public class Sample {
  public final float value1;
  public final float value2;
  public final int index;

  public Sample(int index, float value1, float value2) {
    this.index = index;
    this.value1 = value1;
    this.value2 = value2;
  }
}
