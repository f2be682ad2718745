/*
 * Holds the animated start, end and offset values of one trim-path shape in a Lottie layer. The
 * constructor creates the three animations from the ShapeTrimPath, adds them to the layer, and
 * registers this object in each animation's a. A change in any of them then reaches
 * onValueChanged, which passes it on to every listener in listeners.
 */
package com.umeng.pro;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public class ShapeTrimPathContent implements ShapeContent, BaseKeyframeAnimation.AnimationListener {
  /**
   * Notified in index order on each value change; callers add to this public list.
   */
  public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
  public final boolean hidden;
  public final String name;
  public final BaseKeyframeAnimation<?, Float> endAnimation;
  public final BaseKeyframeAnimation<?, Float> offsetAnimation;
  public final BaseKeyframeAnimation<?, Float> startAnimation;
  public final ShapeTrimPath.Type type;

  public ShapeTrimPathContent(BaseLayer baseLayer, ShapeTrimPath shapeTrimPath) {
    this.name = shapeTrimPath.getName();
    this.hidden = shapeTrimPath.isHidden();
    this.type = shapeTrimPath.getType();
    this.startAnimation = shapeTrimPath.getStart().createAnimation();
    this.endAnimation = shapeTrimPath.getEnd().createAnimation();
    this.offsetAnimation = shapeTrimPath.getOffset().createAnimation();
    baseLayer.addAnimation(this.startAnimation);
    baseLayer.addAnimation(this.endAnimation);
    baseLayer.addAnimation(this.offsetAnimation);
    // Registering after addAnimation ties all three animations to this one object, so any of them
    // triggers the fan-out below.
    this.startAnimation.a.add(this);
    this.endAnimation.a.add(this);
    this.offsetAnimation.a.add(this);
  }

  @Override public String getName() {
    return name;
  }

  @Override public void onValueChanged() {
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  @Override public void setContents(List<ShapeContent> contentsBefore, List<ShapeContent> contentsAfter) {
    // Do nothing
  }

}
