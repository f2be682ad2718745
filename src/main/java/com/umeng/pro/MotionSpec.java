/*
 * Builds a per-property animation description from animator resources. Each ObjectAnimator
 * contributes its property values and a timing record, both keyed by property name. fromTypedArray
 * and fromResource load the resource, flatten an AnimatorSet into its child animations or wrap a
 * single animator, and hand the list to fromAnimators, which fills both maps. getTiming reads the
 * timings back, and equality and hashing compare only the timings.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.AnimatorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;
import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.List;

public class MotionSpec {

  /**
   * Keyed by property name, so a later animator for the same property overwrites an earlier one.
   */
  public final SimpleArrayMap<String, AnimTiming> timings;
  public final SimpleArrayMap<String, PropertyValuesHolder[]> propertyValues;

  public MotionSpec() {
    timings = new SimpleArrayMap<>();
    propertyValues = new SimpleArrayMap<>();
  }


  /**
   * Returns the timing settings associated with `propertyName`.
   */
  public AnimTiming getTiming(String propertyName) {
    // An unknown property name throws rather than returning null.
    if (timings.get(propertyName) == null) {
      throw new IllegalArgumentException();
    }
    return timings.get(propertyName);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MotionSpec)) {
      return false;
    }
    MotionSpec that = (MotionSpec) o;
    return timings.equals(that.timings);
  }

  @Override
  public int hashCode() {
    return timings.hashCode();
  }

  @NonNull
  @Override
  public String toString() {
    return "\n" + MotionSpec.class.getName() + '{' + Integer.toHexString(System.identityHashCode(this))
        + " timings: " + timings + "}\n";
  }

  @Nullable
  public static MotionSpec fromTypedArray(
      @NonNull Context context, @NonNull TypedArray a, @StyleableRes int index) {
    // A missing attribute or a resource id of 0 yields null rather than an exception.
    if (a.hasValue(index)) {
      int id = a.getResourceId(index, 0);
      if (id != 0) {
        return fromResource(context, id);
      }
    }
    return null;
  }

  @Nullable
  public static MotionSpec fromResource(@NonNull Context context, @AnimatorRes int id) {
    // Any exception from inflation or from fromAnimators ends in a null return, so callers get
    // null for bad resources as well as missing ones.
    try {
      Animator animator = AnimatorInflater.loadAnimator(context, id);
      // Only the direct children of an AnimatorSet are read. A nested set among them fails the
      // ObjectAnimator check in fromAnimators, and the catch below turns that failure into null.
      if (animator instanceof AnimatorSet) {
        return fromAnimators(((AnimatorSet) animator).getChildAnimations());
      } else if (animator != null) {
        ArrayList<Animator> animators = new ArrayList<>();
        animators.add(animator);
        return fromAnimators(animators);
      } else {
        return null;
      }
    } catch (Exception e) {
      Integer.toHexString(id);
      return null;
    }
  }

  @NonNull
  public static MotionSpec fromAnimators(@NonNull List<Animator> animators) {
    MotionSpec spec = new MotionSpec();
    for (int i = 0, size = animators.size(); i < size; i++) {
      Animator animator = animators.get(i);
      if (!(animator instanceof ObjectAnimator)) {
        throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
      }
      ObjectAnimator objectAnimator = (ObjectAnimator) animator;
      spec.propertyValues.put(objectAnimator.getPropertyName(), objectAnimator.getValues());
      // Map the platform interpolators onto the shared replacements
      TimeInterpolator interpolator = objectAnimator.getInterpolator();
      // A missing interpolator defaults to accelerate-decelerate, and interpolators of any other
      // type are kept unchanged.
      if (interpolator instanceof AccelerateDecelerateInterpolator || interpolator == null) {
        interpolator = AnimationInterpolators.ACCELERATE_DECELERATE_INTERPOLATOR;
      } else if (interpolator instanceof AccelerateInterpolator) {
        interpolator = AnimationInterpolators.ACCELERATE_INTERPOLATOR;
      } else if (interpolator instanceof DecelerateInterpolator) {
        interpolator = AnimationInterpolators.DECELERATE_INTERPOLATOR;
      }
      AnimTiming timing =
          new AnimTiming(objectAnimator.getStartDelay(), objectAnimator.getDuration(), interpolator);
      // Repeat settings are set after construction because the AnimTiming constructor takes only
      // delay, duration and interpolator.
      timing.repeatCount = objectAnimator.getRepeatCount();
      timing.repeatMode = objectAnimator.getRepeatMode();
      spec.timings.put(objectAnimator.getPropertyName(), timing);
    }
    return spec;
  }
}
