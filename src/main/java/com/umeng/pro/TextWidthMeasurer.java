/*
 * Caches the width of a string drawn with an anti-aliased TextPaint and recomputes it only after
 * the font changes. setFont applies a fallback typeface at once, requests the real font and marks
 * the width stale; fontCallback marks it stale again when an asynchronous load succeeds or fails.
 * Both paths notify a weakly held Callback2, whose owner must call measure again to get the new
 * width.
 */
package com.umeng.pro;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.lang.ref.WeakReference;

/**
 * Calculates text width, and invalidates handler's view when the font changes
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class TextWidthMeasurer {

  public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

  public float textWidth;
  /**
   * Starts true so the first measure call always computes; while false, measure returns the cached
   * width even if a different string is passed.
   */
  public boolean dirty = true;
  @Nullable
  public FontAppearance font;

  /**
   * Held weakly so the measurer does not keep its owner reachable; every use checks get() for
   * null.
   */
  @Nullable
  public WeakReference<Callback2> callback;

  public final FontLoadCallback fontCallback = new FontLoadCallback() {
    @Override
    public void onFontLoaded(@NonNull Typeface typeface, boolean fontResolvedSynchronously) {
      // Synchronous results are skipped because setFont already marks the width stale and notifies
      // the callback after requesting the font.
      if (fontResolvedSynchronously) {
        return;
      }
      dirty = true;

      Callback2 suppliedCallback = callback.get();
      if (suppliedCallback != null) {
        suppliedCallback.onInvalidate();
      }
    }

    @Override
    public void onFontFailed(int reason) {
      // If the font fails to load asynchronously, we'll invalidate the view.
      dirty = true;

      Callback2 suppliedCallback = callback.get();
      if (suppliedCallback != null) {
        suppliedCallback.onInvalidate();
      }
    }
  };

  public TextWidthMeasurer(@Nullable Callback2 callback) {
    this.callback = new WeakReference<>(null);
    this.callback = new WeakReference<>(callback);
  }

  public float measure(String text) {
    if (!dirty) {
      return textWidth;
    }

    // Null text measures as 0; otherwise the whole string is measured, so measure("abc") uses the
    // range 0 to 3.
    textWidth = text == null ? 0 : paint.measureText((CharSequence) text, 0, text.length());
    dirty = false;

    return textWidth;
  }

  public void setFont(@Nullable FontAppearance font, Context context) {
    // Compared by identity, so passing the same font object again changes nothing and sends no
    // callbacks.
    if (this.font != font) {
      this.font = font;
      // A null font leaves the paint's typeface as it was and does not set dirty, yet the callback
      // below is still notified.
      if (font != null) {
        font.prepareFallbackFont();
        font.applyTypeface(paint, font.fallbackTypeface);
        font.requestFont(context, new PaintFontCallback(font, paint, fontCallback));
        Callback2 stateCallback = callback.get();
        if (stateCallback != null) {
          // Copies the callback's drawable state into the paint before updatePaint runs.
          paint.drawableState = stateCallback.getState();
        }
        font.updatePaint(context, paint, fontCallback);
        dirty = true;
      }
      Callback2 suppliedCallback = callback.get();
      if (suppliedCallback != null) {
        suppliedCallback.onInvalidate();
        // After invalidating, the callback receives its own current state back through
        // onStateChange.
        suppliedCallback.onStateChange(suppliedCallback.getState());
      }
    }
  }

  public interface Callback2 {
    void onInvalidate();

    boolean onStateChange(int[] state);

    @NonNull
    int[] getState();

  }
}
