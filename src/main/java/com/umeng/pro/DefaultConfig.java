/*
 * Holds one mutable default count, which starts at four.
 */
package com.umeng.pro;

public class DefaultConfig {
    public int defaultCount = 4;
}
