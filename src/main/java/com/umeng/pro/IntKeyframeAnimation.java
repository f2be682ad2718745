/*
 * Keyframe animation that produces Integer values: a registered value callback may supply the
 * result, and otherwise the keyframe's start and end are linearly interpolated by the fraction.
 */
package com.umeng.pro;

import java.util.List;

public class IntKeyframeAnimation extends KeyframeAnimation {
    public IntKeyframeAnimation(List list) {
        super(list);
    }

    public int interpolateValue(Keyframe<Integer> keyframe, float fraction) {
        Integer num;
        Integer startValue = keyframe.startValue;
        // Both ends must be present, so a keyframe missing either fails fast instead of
        // interpolating.
        if (startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        LottieValueCallback<Integer> lottieValueCallback = this.valueCallback;
        // A non-null result from valueCallback wins, while a null result falls through to plain
        // interpolation.
        if (lottieValueCallback != null && (num = (Integer) lottieValueCallback.computeValue(keyframe.startFrame, keyframe.endFrame, startValue, keyframe.endValue, fraction, getInterpolatedProgress(), this.progress)) != null) {
            return num.intValue();
        }
        // 784923401 marks a cached int value that has not been filled in yet.
        int startInt = keyframe.startValueInt;
        if (startInt == 784923401) {
            startInt = startValue.intValue();
            // The converted int is stored back on the keyframe, so later frames skip unboxing.
            keyframe.startValueInt = startInt;
        }
        int endInt = keyframe.endValueInt;
        if (endInt == 784923401) {
            endInt = keyframe.endValue.intValue();
            keyframe.endValueInt = endInt;
        }
        // Interpolates between startInt and endInt by fraction; for example, start 10, end 20 and
        // fraction 0.5 give 15.
        return MathUtils.lerp(startInt, endInt, fraction);
    }

    @Override // com.umeng.pro.KeyframeAnimation
    public Object getValue(Keyframe keyframe, float fraction) {
        return Integer.valueOf(interpolateValue(keyframe, fraction));
    }
}
