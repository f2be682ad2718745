/*
 * Forwards one draw call to every cd0.f child in a stored list, giving each child the stored
 * matrix rather than the matrix passed in.
 */
package com.umeng.pro;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.List;

public class bd0 extends cd0.f {

  public final List b;
  public final Matrix c;

  public bd0(cd0 owner, List children, Matrix matrix) {
    this.b = children;
    this.c = matrix;
  }

  @Override
  public void a(
      Matrix parentMatrix, nc0 shadowRenderer, int shadowElevation, Canvas canvas) {
    for (cd0.f child : (List<cd0.f>) b) {
      child.a(c, shadowRenderer, shadowElevation, canvas);
    }
  }
}
