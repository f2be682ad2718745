/*
 * Accepts two objects and ignores them; calling ignore has no effect.
 */
package com.umeng.pro;

public final class ObjectPairs {
  public static void ignore(Object obj, Object obj2) {
  }
}
