/*
 * Declares an empty generic class with one type parameter and no members.
 */
package com.umeng.pro;

public class ValueHolder<T> {
}
