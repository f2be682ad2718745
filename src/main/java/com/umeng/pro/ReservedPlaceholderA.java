/*
 * Empty public class with no fields or methods and only the default constructor.
 */
package com.umeng.pro;

public class ReservedPlaceholderA {
}
