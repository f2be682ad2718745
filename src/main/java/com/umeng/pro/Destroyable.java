/*
 * Deprecated contract with a single no-argument destroy method for implementers.
 */
package com.umeng.pro;

/**
 * 实例的销毁相关的方法
 */
@Deprecated
public interface Destroyable {

    void destroy();

}
