/*
 * Declares an empty final class with no fields or methods.
 */
package com.umeng.pro;

public final class Utilities {
}
