/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.umeng.pro;

public interface Tagged {
}
