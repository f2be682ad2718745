/*
 * SingleOnSubscribe that, when subscribed, renders the page held by a TaskDrawingFacility into a
 * new bitmap and emits that bitmap. The bitmap is sized to the visible part of a scaled, offset
 * page inside a width by height viewport. If the facility has no page, nothing is emitted.
 */
package com.umeng.pro;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

// 按缩放比例和偏移量将 PdfPage 渲染为位图
public final class PdfPageRenderer<T> implements SingleOnSubscribe<Bitmap> {

    public final TaskDrawingFacility source;
    public final float scale;
    public final float offsetX;
    public final float offsetY;
    public final int width;
    public final int height;

    @Override
    public final void subscribe(SingleEmitter<Bitmap> emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        PdfRenderer.Page pdfPage = this.source.pdfPage;
        if (pdfPage != null) {
            System.currentTimeMillis();

            // 计算渲染矩形大小
            // 规模 + 偏移量 + 最大大小。
            Bitmap sourceBitmap = this.source.sourceBitmap;
            // The scaled page size comes from the source bitmap, or from 2048 per side when there
            // is no bitmap; for example, a bitmap 1000 wide at scale 1.5 gives 1500.
            float bitmapWidth = ((float) (sourceBitmap != null ? sourceBitmap.getWidth() : 2048)) * scale;
            Bitmap sourceBitmap2 = this.source.sourceBitmap;
            float bitmapHeight = ((float) (sourceBitmap2 != null ? sourceBitmap2.getHeight() : 2048)) * scale;
            float xStart = (float) 0;
            // A non-negative offset puts the page's left edge inside the viewport, so the visible
            // width is what remains to its right, capped by the page width: width 1080, offsetX
            // 200 and bitmapWidth 1500 give min(880, 1500) = 880.
            if (offsetX >= xStart) {
                float f = offsetX;
                int i = width;
                float width2 = ((float) i) - f;
                if (width2 > bitmapWidth) {
                    width2 = bitmapWidth;
                }
                xStart = width2;
            } else {
                // A negative offset cuts the page on the left: offsetX -300 gives 1500 - 300 =
                // 1200, which is then capped at 1080.
                float offX = bitmapWidth + offsetX;
                int i = width;
                if (!(offX < ((float) i))) {
                    offX = (float) i;
                }
                xStart = offX;
            }
            float yStart = (float) 0;
            // Height follows the same two cases, using offsetY and height.
            if (this.offsetY >= yStart) {
                yStart = ((float) this.height) - this.offsetY;
                if (yStart > bitmapHeight) {
                    yStart = bitmapHeight;
                }
            } else {
                yStart = this.offsetY + bitmapHeight;
                if (!(yStart < ((float) this.height))) {
                    yStart = (float) this.height;
                }
            }
            String TAG2 = TaskDrawingFacility.CLASS_NAME;
            pdfPage.getWidth();
            pdfPage.getHeight();
            // If either visible extent comes out zero or negative, for example with offsetX at or
            // beyond width, Bitmap.createBitmap rejects it with an exception.
            Bitmap createBitmap = Bitmap.createBitmap((int) xStart, (int) yStart, Bitmap.Config.ARGB_8888);
            // 缩放区域和页面纵横比不匹配
            // 页面完整渲染。
            float fitPageByWidth = bitmapWidth / ((float) pdfPage.getWidth());
            float fitPageByHeight = bitmapHeight / ((float) pdfPage.getHeight());
            // The smaller fit keeps the whole page inside the scaled box; a 600x800 page in
            // 1500x2048 gives zoom = min(2.5, 2.56) = 2.5.
            float zoom = Math.min(fitPageByWidth, fitPageByHeight);
            // Only negative offsets shift the rendering: offsetX -300 gives left 300, and the
            // matrix then moves the scaled page 300 pixels left so its cut-off part falls outside
            // the bitmap. Positive offsets leave left at 0.
            int left = -Math.min(0, (int) this.offsetX);
            int top = -Math.min(0, (int) this.offsetY);
            Rect rect = new Rect(0, 0, (int) xStart, (int) yStart);
            String TAG3 = TaskDrawingFacility.CLASS_NAME;
            Matrix matrix = new Matrix();
            matrix.postScale(zoom, zoom);
            matrix.postTranslate(-((float) left), -((float) top));

            // Renders for display into a clip rectangle that covers the whole new bitmap.
            pdfPage.render(createBitmap, rect, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            String TAG4 = TaskDrawingFacility.CLASS_NAME;
            System.currentTimeMillis();
            // Skips emitting when the subscriber has already disposed, and the bitmap is then
            // dropped.
            if (!((SingleEmitter) emitter).isDisposed()) {
                ((SingleEmitter) emitter).onSuccess(createBitmap);
            }
        }
    }

    public PdfPageRenderer(TaskDrawingFacility source, float scale, float offsetX, int width, float offsetY, int height) {
        this.source = source;
        this.scale = scale;
        this.offsetX = offsetX;
        this.width = width;
        this.offsetY = offsetY;
        this.height = height;
    }
}
