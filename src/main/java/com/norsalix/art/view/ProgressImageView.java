/*
 * Draws a progress indicator on top of an image. Until progress reaches 100, onDraw builds a
 * picture in an offscreen bitmap: it paints a background image, then a progress-colored overlay.
 * It copies that bitmap to the view and prints the percentage centered on top. At 100 it leaves
 * drawing entirely to BaseProgressImageView. The offscreen bitmap, its canvas and the decoded
 * background are created together on the first partial-progress draw, sized to the view at that
 * moment, and reused by every later draw.
 */
package com.norsalix.art.view;

import com.norsalix.art.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.umeng.pro.BaseProgressImageView;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class ProgressImageView extends BaseProgressImageView {
    public Bitmap backgroundBitmap;
    /**
     * The offscreen image. Bitmap.createBitmap throws on a zero width or height, so the first
     * partial-progress draw must come after the view has been laid out.
     */
    public Bitmap buffer;
    public Canvas bufferCanvas;

    public final Paint progressPaint;

    public final Paint bitmapPaint;

    public final TextPaint textPaint;
    /**
     * Vertical offset from the view's center to the text baseline. The constructor's initial 10 is
     * replaced by the measured value a few lines later.
     */
    public float textBaseline;

    public ProgressImageView(Context context) {
        this(context, null, 0, 6, null);
    }

    public ProgressImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ProgressImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        textBaseline = 10.0f;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the same flag is used for the bitmap and text paints.
        Paint paint = new Paint(1);
        paint.setColor(Color.parseColor("#A2E182"));
        // SRC_ATOP paints the overlay only where the buffer already holds background pixels, so
        // transparent areas of the background image stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        progressPaint = paint;
        bitmapPaint = new Paint(1);
        TextPaint textPaint2 = new TextPaint(1);
        Resources resources = getResources();
        // The text is 10 scaled pixels tall; for example, a scaledDensity of 3 gives 30.5 px.
        textPaint2.setTextSize((((float) resources.getDisplayMetrics().scaledDensity) * 10) + 0.5f);
        textPaint2.setColor(-1);
        textPaint2.setTextAlign(Paint.Align.CENTER);
        textPaint2.setShadowLayer(5.0f, 0.0f, 0.0f, Color.parseColor("#EEEEEE"));
        textPaint = textPaint2;
        float ascent = textPaint.ascent();
        // ascent is negative and descent positive. With ascent -28 and descent 7 this gives |-21|
        // / 2 = 10.5, so a baseline 10.5 px below the center puts the middle of the glyphs on the
        // center.
        textBaseline = Math.abs(ascent + textPaint.descent()) / 2;
    }

    public /* synthetic */ ProgressImageView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 replaces attributeSet with null and bit 4 replaces defStyleAttr with 0. The
        // one-argument and two-argument constructors pass 6 and 4.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getProgress() == 100) {
            super.onDraw(canvas);
            return;
        }
        // Lazily creates the buffer, its canvas and the background image together, so later draws
        // can rely on all three existing.
        if (buffer == null) {
            buffer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
            bufferCanvas = new Canvas(buffer);
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tag_progress_bg);
        }
        Canvas canvas2 = bufferCanvas;
        if (canvas2 != null) {
            // The null source rect makes the whole background image stretch over the full view on
            // each draw, wiping out the previous frame's overlay.
            canvas2.drawBitmap(backgroundBitmap, (Rect) null, new Rect(0, 0, getWidth(), getHeight()), bitmapPaint);
        }
        // Cover the not yet completed part with the progress color
        Canvas canvas3 = bufferCanvas;
        if (canvas3 != null) {
            // Example: a width of 200 and progress 30 put the left edge at (1 - 0.3) × 200 = 140,
            // so the rectangle spans x from 140 to 200. At progress 0 it covers the full width.
            canvas3.drawRect((1 - (((float) getProgress()) / 100.0f)) * ((float) getWidth()), 0.0f, (float) getWidth(), (float) getHeight(), progressPaint);
        }
        if (canvas != null) {
            canvas.drawBitmap(buffer, 0.0f, 0.0f, bitmapPaint);
        }
        if (canvas != null) {
            canvas.save();
        }
        String str = getProgress() + "%";
        if (canvas != null) {
            // Moving the origin to the center lets text drawn at x = 0 with CENTER alignment sit
            // in the middle. The restore below undoes the move for whatever draws next.
            canvas.translate(((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f);
        }
        if (canvas != null) {
            canvas.drawText(str, 0.0f, this.textBaseline, this.textPaint);
        }
        if (canvas != null) {
            canvas.restore();
        }
    }
}
