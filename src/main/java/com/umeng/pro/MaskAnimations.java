/*
 * Creates a path animation and an opacity animation for each mask. The three lists share indexes,
 * so entry i of each animation list belongs to masks.get(i).
 */
package com.umeng.pro;

import android.graphics.Path;

import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.ArrayList;
import java.util.List;

public class MaskAnimations {

    public final List<Mask> masks;

    public final List<KeyframeAnimator<ShapeData, Path>> pathAnimations;
    public final List<KeyframeAnimator<Integer, Integer>> opacityAnimations;

    public MaskAnimations(List<Mask> masks) {
        this.masks = masks;
        // Both lists are pre-sized to the mask count, which is the number of entries they will
        // hold.
        pathAnimations = new ArrayList<>(masks.size());
        opacityAnimations = new ArrayList<>(masks.size());
        for (int i = 0; i < masks.size(); i++) {
            pathAnimations.add(masks.get(i).getMaskPath().createAnimation());
            opacityAnimations.add(masks.get(i).getOpacity().createAnimation());
        }
    }

}
