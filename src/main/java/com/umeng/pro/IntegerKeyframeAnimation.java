/*
 * Interpolates integer keyframe values. An attached value callback may override the result before
 * the code falls back to blending the start and end values.
 */
package com.umeng.pro;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation2<Integer, Integer> {
    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        // Both ends are unboxed just below, so a missing value is rejected here with a clear
        // message instead of a NullPointerException.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        int startValue = keyframe.startValue;
        int endValue = keyframe.endValue;

        // A non-null callback result is returned as is; a null result falls through to
        // interpolation.
        if (valueCallback != null) {
            Integer value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame,
                    startValue, endValue, keyframeProgress, getLinearCurrentKeyframeProgress(), progress);
            if (value != null) {
                return value;
            }
        }

        // Progress is clamped to the range 0 to 1, so an overshooting value such as 1.2 is treated
        // as 1 and cannot move past the end value.
        float interpolatedKeyframeProgress = ValueInterpolator.clamp(keyframeProgress, 0f, 1f);
        return FloatValueParser.interpolate(interpolatedKeyframeProgress, startValue, endValue);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float interpolatedProgress) {
        return getIntValue(keyframe, interpolatedProgress);
    }
}
