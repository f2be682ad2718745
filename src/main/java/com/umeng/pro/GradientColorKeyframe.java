/*
 * Interpolates gradient colors between keyframes into one reusable GradientColor.
 */
package com.umeng.pro;

import com.airbnb.lottie.model.content.GradientColor;

import java.util.List;

public class GradientColorKeyframe extends BaseKeyframeAnimation2 {
  public final GradientColor result;

  public GradientColorKeyframe(List keyframes) {
    super(keyframes);
    GradientColor startColor = (GradientColor) ((Keyframe) keyframes.get(0)).startValue;
    int numColors = (startColor != null) ? startColor.getSize() : 0;
    // The keyframe list must not be empty, and a null first start value gives a result with zero
    // colors.
    result = new GradientColor(new float[numColors], new int[numColors]);
  }

  @Override
  public Object getValue(Keyframe keyframe, float keyframeProgress) {
    // The same instance is returned on every call, so earlier results change when the next value
    // is computed.
    result.lerp((GradientColor) keyframe.startValue, (GradientColor) keyframe.endValue, keyframeProgress);
    return result;
  }
}
