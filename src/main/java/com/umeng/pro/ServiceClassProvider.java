/*
 * Extends BaseListener with one method that returns a Class object.
 */
package com.umeng.pro;

public interface ServiceClassProvider extends BaseListener {
    Class<?> getServiceClass();
}
