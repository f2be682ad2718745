/*
 * Choice of rendering path: automatic, forced hardware or forced software.
 */
package com.umeng.pro;

public enum RenderMode {
  AUTOMATIC,

  HARDWARE,

  SOFTWARE
}
