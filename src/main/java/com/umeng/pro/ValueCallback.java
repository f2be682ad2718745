/*
 * Single-method callback that receives one value of type S and returns nothing.
 */
package com.umeng.pro;

public interface ValueCallback<S> {
    void accept(S value);
}
