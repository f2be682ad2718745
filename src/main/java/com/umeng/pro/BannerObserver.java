/*
 * Generic interface that extends m05 and redeclares its a method, which takes an n05, adding no
 * members of its own.
 */
package com.umeng.pro;

public interface BannerObserver<T> extends m05<T> {
    @Override
    void a(n05 subscription);
}
