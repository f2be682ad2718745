/*
 * Animates float values by letting a FloatEvaluator interpolate linearly and then replacing small
 * results with zero.
 */
package com.umeng.pro;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

/**
 * Any interpolated result below 0.1, including negatives, is returned as 0; for example 0.07 gives
 * 0.
 */
public class ClampedFloatEvaluator implements TypeEvaluator {

    public FloatEvaluator evaluator = new FloatEvaluator();

    public ClampedFloatEvaluator(EvaluatorOwner owner) {
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Float objects, or the cast throws ClassCastException.
        Float start = (Float) startValue;
        Float end = (Float)endValue;
        // The result is start + fraction * (end - start); fraction 0.5 from 0 to 1 gives 0.5,
        // which is kept.
        float result = evaluator.evaluate(fraction, start, end);
        return result < 0.1f ? 0f : result;
    }
}
