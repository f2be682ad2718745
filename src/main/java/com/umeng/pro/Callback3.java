/*
 * A single no-argument callback that signals completion through onComplete.
 */
package com.umeng.pro;

public interface Callback3 {
    void onComplete();
}
