/*
 * Keyframe animation with no keyframes whose value comes entirely from a LottieValueCallback:
 * getValue passes the stored progress and fixed default value to the callback, keyframe arguments
 * are ignored, and listeners are notified only while a callback is set.
 */
package com.umeng.pro;

import androidx.annotation.Nullable;

import java.util.Collections;

public class ValueCallbackKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    public final A defaultValue;

    public ValueCallbackKeyframeAnimation(LottieValueCallback<A> callback, @Nullable A defaultValue) {
        super(Collections.<Keyframe<K>>emptyList());
        setValueCallback(callback);
        this.defaultValue = defaultValue;
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public A getValue() {
        return valueCallback.getValueInternal(
                0, 0, defaultValue, defaultValue, progress, progress, progress);
    }

    @Override
    public void notifyListeners() {
        if (valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override
    public float getEndProgress() {
        // With no keyframes to bound it, the animation reports the full 0 to 1 range.
        return 1f;
    }
}
