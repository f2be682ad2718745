/*
 * Contract for objects that can be removed from whatever registered them.
 */
package com.umeng.pro;

public interface Unregisterable {
    void unRegister();
}
