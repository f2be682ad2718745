/*
 * Floating action button behaviour for API 21 and up, using platform elevation, translationZ and
 * RippleDrawable instead of drawn compat shadows. initializeBackground builds the shape, optional
 * border and ripple layers, and setRippleColor only has something to recolor after it has run.
 * updateElevationAndTranslation installs a StateListAnimator, except on API 21 exactly, where
 * onDrawableStateChanged sets elevation and translationZ directly on each state change. Shadow
 * padding comes from getPadding and is refreshed when the shadow changes or the elevations are
 * updated.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Preconditions;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Requires API 21 because it relies on StateListAnimator, view elevation and translationZ, and
 * RippleDrawable.
 */
@RequiresApi(21)
public class FabImplLollipop extends FabImplHoneycombMr1 {

  public FabImplLollipop(
      FloatingActionButton view,
      ShadowDelegate shadowDelegate) {
    super(view, shadowDelegate);
  }

  /**
   * A RippleDrawable gets the converted color directly, any other non-null ripple drawable is
   * tinted instead, and with no drawable yet the call does nothing.
   */
  @Override
  public void setRippleColor(@Nullable ColorStateList rippleColor) {
    if (rippleDrawable instanceof RippleDrawable) {
      ((RippleDrawable) rippleDrawable).setColor(RippleColors.toRippleColor(rippleColor));
    } else if (rippleDrawable != null) {
      DrawableCompat.setTintList(rippleDrawable, RippleColors.toRippleColor(rippleColor));
    }
  }

  @Override
  public void onShadowChanged() {
    updatePadding();
  }

  /**
   * True when the l field read through the shadow listener's outer object is set or the shadow is
   * enabled, the same two cases in which getPadding returns non-zero insets.
   */
  @Override
  public boolean isPaddingRequired() {
    return ((FloatingActionButton.b) shadowListener).this$0.l || !isShadowDisabled();
  }

  /**
   * rippleElevation is the resting elevation in every enabled state; the other two values are
   * translationZ targets, one for pressed and one for focused or hovered.
   */
  @Override
  public void updateElevationAndTranslation(float rippleElevation, float hoveredFocusedElevation, float pressedElevation) {
    // On API 21 exactly no animator is built; drawable state is only refreshed, and
    // onDrawableStateChanged sets the values by hand for this level.
    if (Build.VERSION.SDK_INT == VERSION_CODES.LOLLIPOP) {
      button.refreshDrawableState();
    } else {
      StateListAnimator stateListAnimator = new StateListAnimator();

      // StateListAnimator uses the first entry whose state set matches, so pressed comes before
      // focused and hovered, and ENABLED_STATE, which any enabled state matches, is added after
      // all three.
      stateListAnimator.addState(
          PRESSED_ENABLED_STATE,
          createElevationAnimator(rippleElevation, pressedElevation));
      stateListAnimator.addState(
          FOCUSED_ENABLED_STATE,
          createElevationAnimator(rippleElevation, hoveredFocusedElevation));
      stateListAnimator.addState(
          HOVERED_ENABLED_STATE, createElevationAnimator(rippleElevation, hoveredFocusedElevation));

      // This entry is reached when enabled but not pressed, focused or hovered, and returns
      // translationZ to 0.
      AnimatorSet set = new AnimatorSet();
      List<Animator> animations = new ArrayList<>();
      // Duration 0 makes the elevation snap to rippleElevation at once.
      animations.add(ObjectAnimator.ofFloat(button, "elevation", rippleElevation).setDuration(0));

      // On API 22 to 24 an extra 100 ms step animates translationZ to the value it has when this
      // method runs, so the drop to 0 starts 100 ms later: 200 ms in all instead of 100 ms.
      if (Build.VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT <= VERSION_CODES.N) {
        animations.add(
            ObjectAnimator.ofFloat(button, View.TRANSLATION_Z, button.getTranslationZ())
                .setDuration(100));
      }

      animations.add(
          ObjectAnimator.ofFloat(button, View.TRANSLATION_Z, 0f).setDuration(100));

      set.playSequentially(animations.toArray(new Animator[0]));
      set.setInterpolator(MOTION_INTERPOLATOR);

      stateListAnimator.addState(ENABLED_STATE, set);

      // Disabled buttons go flat, with elevation and translationZ both animated to 0.
      stateListAnimator.addState(
          DISABLED_STATE, createElevationAnimator(0f, 0f));

      button.setStateListAnimator(stateListAnimator);
    }

    if (isPaddingRequired()) {
      updatePadding();
    }
  }

  /**
   * Elevation changes instantly while translationZ animates over 100 ms, both starting together
   * under MOTION_INTERPOLATOR; for example, arguments (6, 8) snap elevation to 6 and ease
   * translationZ to 8.
   */
  @NonNull
  public final Animator createElevationAnimator(float elevation, float translationZ) {
    AnimatorSet set = new AnimatorSet();
    set.play(ObjectAnimator.ofFloat(button, "elevation", elevation).setDuration(0))
        .with(ObjectAnimator.ofFloat(button, View.TRANSLATION_Z, translationZ).setDuration(100));
    set.setInterpolator(MOTION_INTERPOLATOR);
    return set;
  }

  /**
   * Reads the live view elevation, which the state animators keep changing, rather than a stored
   * value.
   */
  @Override
  public float getElevation() {
    return button.getElevation();
  }

  /**
   * Acts only on API 21, mapping states by hand: an enabled button gets the stored elevation and
   * the pressed translationZ, or else the focused or hovered one, or else 0; a disabled button
   * gets 0 for both.
   */
  @Override
  public void onDrawableStateChanged(int[] state) {
    if (Build.VERSION.SDK_INT == VERSION_CODES.LOLLIPOP) {
      if (button.isEnabled()) {
        button.setElevation(elevation);
        if (button.isPressed()) {
          button.setTranslationZ(pressedTranslationZ);
        } else if (button.isFocused() || button.isHovered()) {
          button.setTranslationZ(hoveredFocusedTranslationZ);
        } else {
          button.setTranslationZ(0f);
        }
      } else {
        button.setElevation(0f);
        button.setTranslationZ(0f);
      }
    }
  }

  /**
   * Creates rippleDrawable and backgroundDrawable, so it must run before setRippleColor can
   * recolor anything.
   */
  @Override
  public void initializeBackground(
      ColorStateList backgroundTint,
      @Nullable PorterDuff.Mode backgroundTintMode,
      ColorStateList rippleColor,
      int borderWidth) {
    // Preconditions.checkNotNull throws a NullPointerException when shapeAppearance is null,
    // before any drawable is assigned.
    shapeDrawable = new StatefulShapeDrawable(Preconditions.checkNotNull(shapeAppearance));
    shapeDrawable.setTintList(backgroundTint);
    if (backgroundTintMode != null) {
      shapeDrawable.setTintMode(backgroundTintMode);
    }
    shapeDrawable.setContext(button.getContext());

    Drawable contentBackground;
    // A positive border width puts the border under the shape in a LayerDrawable, which draws its
    // first layer first; zero or a negative width leaves only the shape and clears any earlier
    // border.
    if (borderWidth > 0) {
      Context context = button.getContext();
      FabBorderDrawable border = new FabBorderDrawable(Preconditions.checkNotNull(shapeAppearance));
      int strokeColorTopOuter =
          ContextCompat.getColor(context, R.color.design_fab_stroke_top_outer_color);
      int strokeColorTopInner =
          ContextCompat.getColor(context, R.color.design_fab_stroke_top_inner_color);
      int strokeColorEndInner =
          ContextCompat.getColor(context, R.color.design_fab_stroke_end_inner_color);
      int strokeColorEndOuter =
          ContextCompat.getColor(context, R.color.design_fab_stroke_end_outer_color);
      border.topOuterStrokeColor = strokeColorTopOuter;
      border.topInnerStrokeColor = strokeColorTopInner;
      border.endInnerStrokeColor = strokeColorEndInner;
      border.endOuterStrokeColor = strokeColorEndOuter;
      float width = borderWidth;
      // Example: borderWidth 3 gives a stroke of 3.9999. The shader is flagged for rebuild and the
      // drawable redrawn only when the width actually changes.
      if (border.borderWidth != width) {
        border.borderWidth = width;
        // The paint's stroke is scaled up from the border width
        border.paint.setStrokeWidth(width * 1.3333F);
        border.shaderDirty = true;
        border.invalidateSelf();
      }
      border.setBorderTint(backgroundTint);
      borderDrawable = border;
      contentBackground =
          new LayerDrawable(
              new Drawable[] {Preconditions.checkNotNull(borderDrawable), Preconditions.checkNotNull(shapeDrawable)});
    } else {
      borderDrawable = null;
      contentBackground = shapeDrawable;
    }

    // With a null mask the ripple is clipped to its content layers; the same object also becomes
    // backgroundDrawable, so later setRippleColor calls take the RippleDrawable branch.
    rippleDrawable =
        new RippleDrawable(
            RippleColors.toRippleColor(rippleColor),
            contentBackground,
            /* mask= */ null);
    backgroundDrawable = rippleDrawable;
  }

  /**
   * If the listener's l field is set, the parent's padding is used. Otherwise an enabled shadow
   * gets equal insets of half the gap between maxImageSize and the button size: 64 and 56 give 4
   * on each side, and integer division turns a gap of 7 into 3.
   */
  @Override
  public void getPadding(@NonNull Rect rect) {
    if (((FloatingActionButton.b) shadowListener).this$0.l) {
      super.getPadding(rect);
    } else if (!isShadowDisabled()) {
      // Add padding around the fab for its shadow
      int widthDifference = (maxImageSize - button.getSizeDimension()) / 2;
      rect.set(widthDifference, widthDifference, widthDifference, widthDifference);
    } else {
      rect.set(0, 0, 0, 0);
    }
  }

  @Override
  public void onCompatShadowChanged() {
    // Ignore for LOLLIPOP
  }

  @Override
  public boolean isCompatShadowSupported() {
    // Ignore for LOLLIPOP
    return false;
  }

  @Override
  public void onDetached() {
    // Nothing to do
  }

  /**
   * Reports itself stateful in every case, so a hosting view passes its drawable state to it on
   * each change.
   */
  public static class StatefulShapeDrawable extends SlideOffsetCallback {

    public StatefulShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
      super(shapeAppearanceModel);
    }

    @Override
    public boolean isStateful() {
      return true;
    }
  }
}
