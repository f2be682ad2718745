/*
 * Empty interface with no methods; it serves only as a type.
 */
package com.umeng.pro;

public interface TagInterface {
}
