/*
 * Draws an arc into a ShapePath2 whose size scales with interpolation.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

public class ArcPathShape extends ShapeRenderer {
  public float sweepOverride = -1f;

  public ArcPathShape() {}

  @Override
  public void render(
          @NonNull ShapePath2 shapePath,
          float angle,
          float interpolation,
          float radius) {
    // With radius 10 and interpolation 0.5 the reset uses 5 and the arc box is 10 by 10, sweeping
    // angle from 180.
    float diameter;
    float startAngle = 180 - angle;
    final float angle2 = 180;
    final float angle3 = 0;
      shapePath.reset(0, radius * interpolation, angle2, startAngle);
      shapePath.addArc(angle3, angle3, diameter = radius * 2 * interpolation, diameter, angle2, angle);
  }

}
