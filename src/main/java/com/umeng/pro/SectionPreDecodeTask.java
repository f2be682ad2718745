/*
 * Builds a map from each section of the host task's activated group that has not yet been executed
 * to a bitmap cut from the host's preview decoder. Before decoding, each section rectangle is
 * multiplied by scaleX and scaleY. A section whose decode fails or returns null is left out, so
 * the caller gets a possibly partial or empty map rather than an exception.
 */
package com.umeng.pro;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.Section;
import com.norsalix.art.model.SectionGroup;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Decodes the bitmaps of the not yet executed sections of the activated group in advance.
 */
public final class SectionPreDecodeTask<V> implements Callable {

    public final TaskDrawingFacility host;

    public final float scaleX;

    public final float scaleY;

    public SectionPreDecodeTask(TaskDrawingFacility host, float scaleX, float scaleY) {
        this.host = host;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public Object call() {
        // LinkedHashMap keeps the sections in the group's list order. The map comes back empty
        // when the group, its list or the decoder is missing.
        HashMap<Section, Bitmap> map = new LinkedHashMap<>();
        PaintingTask task = this.host.task;
        SectionGroup sg = task.getSectionGroupById(task.getActivatedGroup());
        if (sg != null) {
            List<Section> sl = sg.getSectionList();
            if (sl != null) {
                Iterator<Section> iterator = sl.iterator();
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        Section sec = iterator.next();
                        if (!this.host.task.isSectionExecuted(sec)) {
                            RectF rect = sec.getRegionRect();
                            BitmapRegionDecoder decoder = this.host.previewDecoder;
                            // The decoder is read again and checked for each section. If it is
                            // recycled partway through, the remaining sections are skipped rather
                            // than decoded.
                            if (decoder != null && !decoder.isRecycled()) {
                                try {
                                    BitmapFactory.Options bfo = new BitmapFactory.Options();
                                    // RGB_565 uses 2 bytes per pixel, half of ARGB_8888, and has
                                    // no alpha channel.
                                    bfo.inPreferredConfig = Bitmap.Config.RGB_565;
                                    // Scaled coordinates are cut down to whole numbers. For
                                    // example, left 10.7 with scaleX 0.5 gives 5, and right 40.3
                                    // gives 20.
                                    Bitmap bm = decoder.decodeRegion(new Rect(
                                            (int) (rect.left * this.scaleX),
                                            (int) (rect.top * this.scaleY),
                                            (int) (rect.right * this.scaleX),
                                            (int) (rect.bottom * this.scaleY)), bfo);
                                    if (bm != null) {
                                        map.put(sec, bm);
                                    }
                                } catch (Exception e) {
                                    // An exception from one section is reported to Crashlytics
                                    // with only its message, and the loop moves on to the next
                                    // section.
                                    FirebaseCrashlytics.getInstance().recordException(
                                            new RuntimeException("preDecode exception: "
                                                    + e.getMessage()));
                                }
                            }
                        }
                    }
                }
            }
        }
        return map;
    }
}
