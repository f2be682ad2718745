/*
 * Declares a single dismiss action through which an object can be closed.
 */
package com.umeng.pro;

public interface Dismissible {
    void dismiss();
}
