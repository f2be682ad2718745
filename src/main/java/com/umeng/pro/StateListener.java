/*
 * Two callbacks, one with no arguments and one taking an error string.
 */
package com.umeng.pro;

public interface StateListener {
    void onReady();
    void onError(String error);
}
