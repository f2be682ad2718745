/*
 * Declares an empty class with no fields or methods.
 */
package com.umeng.pro;

public class EmptyHolder {
}
