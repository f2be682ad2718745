/*
 * Animator evaluator that blends two packed ARGB color ints. Alpha is blended as is, while each
 * color channel is raised to the 2.2 power, blended, raised to 1/2.2 and packed back into an int.
 */
package com.umeng.pro;

import android.animation.TypeEvaluator;

import androidx.annotation.NonNull;

public class GammaColorEvaluator implements TypeEvaluator {

    /**
     * The class holds no fields, so one shared instance can serve every animator.
     */
    public static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

    // Interpolates ARGB colors in linear space (gamma 2.2) and converts back to sRGB.
    @Override
    public @NonNull Object evaluate(float fraction, Object startObj, Object endObj) {
        // Unboxes Integer arguments: any other type throws ClassCastException and null throws
        // NullPointerException.
        final int start = (int) startObj;
        final int end = (int) endObj;

        // The & 0xff mask drops the sign bits that >> copies down from a negative ARGB int. For a
        // red byte of 128, 128/255 is about 0.502, and 0.502^2.2 is about 0.220.
        final float startAlpha = (float) (start >> 24 & 0xff) / 255;
        final float startRed = (float) Math.pow((float) (start >> 16 & 0xff) / 255, 2.2);
        final float startGreen = (float) Math.pow((float) (start >> 8 & 0xff) / 255, 2.2);
        final float startBlue = (float) Math.pow((float) (start & 0xff) / 255, 2.2);

        final float endAlpha = (float) (end >> 24 & 0xff) / 255;
        final float endRed = (float) Math.pow((float) (end >> 16 & 0xff) / 255, 2.2);
        final float endGreen = (float) Math.pow((float) (end >> 8 & 0xff) / 255, 2.2);
        final float endBlue = (float) Math.pow((float) (end & 0xff) / 255, 2.2);

        float alpha = StringUtils.scaleAndOffset(endAlpha, startAlpha, fraction, startAlpha);
        float red = StringUtils.scaleAndOffset(endRed, startRed, fraction, startRed);
        float green = StringUtils.scaleAndOffset(endGreen, startGreen, fraction, startGreen);
        float blue = StringUtils.scaleAndOffset(endBlue, startBlue, fraction, startBlue);

        // 1 / 2.2 is double division, so this undoes the 2.2 power: 0.220 maps back to about
        // 0.502, times 255 gives 128.
        red = (float) Math.pow(red, 1 / 2.2) * 255;
        green = (float) Math.pow(green, 1 / 2.2) * 255;
        blue = (float) Math.pow(blue, 1 / 2.2) * 255;

        return Math.round(alpha * 255) << 24 | Math.round(red) << 16 | Math.round(green) << 8 | Math.round(blue);
    }
}
