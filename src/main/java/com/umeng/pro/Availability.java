/*
 * Single-method contract reporting whether something is currently available.
 */
package com.umeng.pro;

public interface Availability {
   boolean isAvailable();
}
