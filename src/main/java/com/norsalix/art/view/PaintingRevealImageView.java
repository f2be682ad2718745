/*
 * Draws a bitmap over the image and erases a circle of it at touchPoint, so what lies behind the
 * view shows through the hole. bitmap, its offset, touchPoint and revealRadius are public fields
 * read by onDraw; when revealAnimator ends the view is hidden and the bitmap recycled, and
 * resetReveal does the same cleanup at once.
 */
package com.norsalix.art.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public final class PaintingRevealImageView extends AppCompatImageView {

  public static final String TAG = PaintingRevealImageView.class.getSimpleName();

  public Paint bitmapPaint;
  public final Paint clearPaint;
  public Bitmap bitmap;
  public float bitmapLeft;
  public float bitmapTop;
  public float revealRadius;
  public final ValueAnimator revealAnimator;
  public final PointF touchPoint;

  {
    Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    bitmapPaint.setColor(Color.WHITE);
    bitmapPaint.setStyle(Paint.Style.FILL);
    this.bitmapPaint = bitmapPaint;

    Paint clearPaint = new Paint();
    // The software layer gives the view its own buffer, so the CLEAR circle erases only this
    // view's pixels and what lies behind the view shows through.
    setLayerType(LAYER_TYPE_SOFTWARE, null);
    clearPaint.setColor(Color.TRANSPARENT);
    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    this.clearPaint = clearPaint;

    ValueAnimator animator = new ValueAnimator();
    animator.setInterpolator(new AccelerateInterpolator());
    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationRepeat(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // Hiding and recycling on end leaves the view gone and the bitmap field null, ready for
        // the next reveal.
        setVisibility(View.GONE);

        Bitmap bitmap = PaintingRevealImageView.this.bitmap;
        if (bitmap != null) {
          bitmap.recycle();
        }
        PaintingRevealImageView.this.bitmap = null;
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationStart(Animator animation) {
      }
    });
    revealAnimator = animator;

    touchPoint = new PointF();
  }

  public PaintingRevealImageView(Context context) {
    this(context, null);
  }

  public PaintingRevealImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PaintingRevealImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public final void resetReveal() {
    clearAnimation();
    // ValueAnimator.cancel() on a running animator also calls onAnimationEnd, which may already
    // recycle and null the bitmap; the null check below then skips a second recycle.
    revealAnimator.cancel();
    setVisibility(View.GONE);
    Bitmap bitmap = this.bitmap;
    if (bitmap != null) {
      bitmap.recycle();
    }
    this.bitmap = null;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float x = touchPoint.x;
    float y = touchPoint.y;

    Bitmap bitmap = this.bitmap;
    // With no bitmap only the underlying image is drawn.
    if (bitmap == null) return;
    if (canvas == null) return;

    canvas.drawBitmap(bitmap, bitmapLeft, bitmapTop, bitmapPaint);
    // The circle is drawn after the bitmap so it erases part of it; revealRadius is in pixels, and
    // a radius of 0 clears nothing.
    canvas.drawCircle(touchPoint.x, touchPoint.y, revealRadius, clearPaint);
  }
}
