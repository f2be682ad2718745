/*
 * Implements hj0.a and keeps the pi0 given at construction in a final field.
 */
package com.umeng.pro;

public class ConfigHolder2 implements hj0.a {
    public final pi0 core;

    public ConfigHolder2(pi0 core) {
        this.core = core;
    }
}
