/*
 * Final class with no members; it declares only the type itself.
 */
package com.umeng.pro;

public final class PlaceholderHolder {
}
