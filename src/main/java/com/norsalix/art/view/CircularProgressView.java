/*
 * Draws a ring-shaped progress indicator: a track and an arc with round caps, both stroked at the
 * same width, with the arc starting at the top and sweeping clockwise by progress out of max.
 * Colours and stroke width come from resources, can be overridden by XML attributes, and are set
 * on the two paints once in init. progress and max are plain public fields, so nothing redraws
 * when they change and callers need invalidate().
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.norsalix.art.R;

public class CircularProgressView extends View {

   public float strokeWidth;
   public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   public Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   public int progress = 0;
   public int max = 0;
   public RectF bounds = new RectF();

   public CircularProgressView(Context context) {
      super(context);
      init(context, null);
   }

   public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      init(context, attrs);
   }

   public CircularProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init(context, attrs);
   }

   public final void init(Context context, @Nullable AttributeSet attrs) {
      Resources resources = getResources();
      this.strokeWidth = resources.getDimension(R.dimen.circular_progress_stroke_width);

      int progressColor = getResources().getColor(R.color.circular_progress);
      int trackColor = getResources().getColor(R.color.circular_progress_track);
      if (attrs != null) {
         TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
         progressColor = ta.getColor(0, getResources().getColor(R.color.circular_progress));
         trackColor = ta.getColor(1, getResources().getColor(R.color.circular_progress_track));
         // Index 2 is the stroke width; its default repeats the resource value, so a missing
         // attribute keeps the earlier result.
         strokeWidth = ta.getDimension(2, resources.getDimension(R.dimen.circular_progress_stroke_width));
         ta.recycle();
      }

      progressPaint.setColor(progressColor);
      progressPaint.setStyle(Paint.Style.STROKE);
      progressPaint.setStrokeWidth(strokeWidth);
      progressPaint.setStrokeCap(Paint.Cap.ROUND);
      progressPaint.setAntiAlias(true);

      trackPaint.setColor(trackColor);
      trackPaint.setStyle(Paint.Style.STROKE);
      trackPaint.setStrokeWidth(strokeWidth);
      trackPaint.setAntiAlias(true);
   }

   public void setBackgroundColor(int color) {
      ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
      drawable.getPaint().setColor(color);
      setBackground(drawable);
   }

   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);

      // The stroke is centred on the arc path, so insetting by half of it keeps the ring inside
      // the view: a 10px stroke on a 100px view puts the arc from 5 to 95.
      float padding = strokeWidth / 2f;
      bounds.set(padding, padding, getWidth() - padding, getHeight() - padding);

      // The product is cast to float before dividing, e.g. progress 3 of max 4 gives 1080/4 = 270
      // degrees; a max of 0 or less gives no sweep instead of dividing by zero.
      float sweep = max > 0 ? (float) (progress * 360) / max : 0;
      // The track sweeps the negative remainder, counter-clockwise from the top, covering just the
      // part the progress arc leaves empty: 270 degrees of progress gives a track of -90, and 0
      // gives a full -360 ring.
      canvas.drawArc(bounds, 270, sweep - 360, false, trackPaint);
      canvas.drawArc(bounds, 270, sweep, false, progressPaint);
   }
}
