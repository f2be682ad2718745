/*
 * Empty interface declaring no methods; implementing it adds only a type.
 */
package com.umeng.pro;

public interface MarkerInterface {
}
