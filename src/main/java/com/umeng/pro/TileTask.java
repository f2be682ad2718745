/*
 * Produces the drawable for one section of an image. Unless the section was already executed, it
 * decodes the section's region from the shared region decoder into bitmapRef, scaled into image
 * coordinates as RGB_565. It wraps the bitmap in a repeating shader and pairs it with the section
 * path moved to the region's origin. A section that cannot be drawn still yields a SectionDrawable
 * holding only the section, and a null section yields null.
 */
package com.umeng.pro;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.norsalix.art.model.Section;

import java.util.concurrent.Callable;
import kotlin.jvm.internal.Ref;

public final class TileTask implements Callable {
    public final TaskDrawingFacility drawingFacility;
    public final Section section;
    /**
     * Holds the decoded bitmap; one already present is reused instead of decoding again.
     */
    public final Ref.ObjectRef<Bitmap> bitmapRef;
    /**
     * Factors from section coordinates to source-image pixels, used to scale the region up for
     * decoding and the bitmap back down.
     */
    public final float scaleX;
    public final float scaleY;

    public TileTask(TaskDrawingFacility drawingFacility,
                    Section section,
                    Ref.ObjectRef<Bitmap> bitmapRef,
                    float scaleX,
                    float scaleY) {
        this.drawingFacility = drawingFacility;
        this.section = section;
        this.bitmapRef = bitmapRef;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public Object call() {
        if(this.section != null && !this.drawingFacility.task.isSectionExecuted(this.section)) {
            long startTime = System.currentTimeMillis();
            if(this.drawingFacility.canvas != null) {
                RectF rect = section.getRegionRect();
                BitmapRegionDecoder decoder = this.drawingFacility.regionDecoder;
                if(decoder != null && (Bitmap) this.bitmapRef.element == null && !decoder.isRecycled()) {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inPreferredConfig = Bitmap.Config.RGB_565;
                    // E.g. a region with left 10 and top 20, with scaleX 2 and scaleY 3, starts at
                    // image pixel (20, 60); each value is truncated to int.
                    Rect imageRect = new Rect((int) (rect.left * scaleX), (int) (rect.top * scaleY), (int) (rect.right * scaleX), (int) (rect.bottom * scaleY));
                    bitmapRef.element = decoder.decodeRegion(imageRect, opts);
                }
                Bitmap image = (Bitmap) this.bitmapRef.element;
                if(image != null) {
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    Shader shader = null;
                    // When not full size, the decoded bitmap is shrunk back by the scale factors,
                    // e.g. a 200-pixel-wide decode with scaleX 2 becomes 100 wide, so the shader
                    // lines up with section coordinates.
                    if(TaskDrawingFacility.Companion.isFullSize(this.drawingFacility)) {
                        shader = new BitmapShader(image, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    } else {
                        Bitmap scaleImage = Bitmap.createScaledBitmap(image, (int)(image.getWidth() / scaleX), (int)(image.getHeight() / scaleY), false);
                        shader = new BitmapShader(scaleImage, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    }
                    paint.setShader(shader);
                    Path relPath = section.getPath();
                    // Moves the path so its coordinates are relative to the region's top-left,
                    // where the shader's bitmap begins.
                    relPath.offset(-rect.left, -rect.top);
                    long totalTime = System.currentTimeMillis() - startTime;
                    TaskDrawingFacility.SectionDrawable drawable = new TaskDrawingFacility.SectionDrawable(section, rect, relPath, paint);
                    return drawable;
                }
            }
        }
        // Reached when the section was already executed, there is no canvas, or no bitmap could be
        // decoded.
        if(this.section != null) {
            return new TaskDrawingFacility.SectionDrawable(section, null, null, null);
        }
        return null;
    }
}
