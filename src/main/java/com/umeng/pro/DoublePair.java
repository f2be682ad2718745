/*
 * Class constructed from a pair of double values.
 */
package com.umeng.pro;

public class DoublePair {
    public DoublePair(double upLeft, double upRight) {

    }
}
