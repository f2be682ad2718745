/*
 * Mutable holder of a counter and an on/off flag, starting at zero and false.
 */
package com.umeng.pro;

public class SwitchState {
    public int count = 0;
    public boolean enabled = false;
}
