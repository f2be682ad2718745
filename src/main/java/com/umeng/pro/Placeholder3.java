/*
 * Empty public class that declares no fields, constructors or methods.
 */
package com.umeng.pro;

public class Placeholder3 {
}
