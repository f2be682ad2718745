/*
 * Four named start options with no fields, constructors or methods of their own.
 */
package com.umeng.pro;

  public enum StartMode {

  DEFAULT,


  LAZY,


  ATOMIC,


  UNDISPATCHED
}
