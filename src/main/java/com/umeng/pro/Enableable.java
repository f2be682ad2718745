/*
 * Interface for objects that report whether they are currently enabled.
 */
package com.umeng.pro;

public interface Enableable {
    boolean isEnabled();
}
