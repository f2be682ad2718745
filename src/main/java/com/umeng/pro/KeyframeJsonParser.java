/*
 * Reads one keyframe from the reader into an a8. With fromJsonObject false, it holds a bare value.
 * Otherwise it holds a start time, start and end values, easing control points and path control
 * points. Easing control points are clamped, divided by scale and turned into a
 * PathInterpolatorCompat. That interpolator is shared across calls through a static, lazily
 * created cache of weak references keyed by a hash of the clamped points. Hold keyframes, and
 * keyframes without both easing points, use the shared linear interpolator.
 */
package com.umeng.pro;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class KeyframeJsonParser {

    /**
     * Created on first lookup. cacheInterpolator does not create it, so it relies on
     * getCachedInterpolator having run first.
     */
    public static SparseArrayCompat<WeakReference<Interpolator>> interpolatorCache;

    public static final Interpolator linearInterpolator = new LinearInterpolator();

    /**
     * Key order fixes the switch cases below: index 0 is "t", 1 is "s", 2 is "e", 3 is "o", 4 is
     * "i", 5 is "h", 6 is "to" and 7 is "ti".
     */
    public static r7.a jsonKeys = r7.a.a("t", "s", "e", "o", "i", "h", "to", "ti");

    @Nullable
    public static WeakReference<Interpolator> getCachedInterpolator(int hash) {
        synchronized (KeyframeJsonParser.class) {
            if (interpolatorCache == null) {
                interpolatorCache = new SparseArrayCompat<>();
            }
            return interpolatorCache.get(hash);
        }
    }

    public static void cacheInterpolator(int hash, WeakReference<Interpolator> interpolator) {
        synchronized (KeyframeJsonParser.class) {
            interpolatorCache.put(hash, interpolator);
        }
    }

    /**
     * When fromJsonObject is false, the reader holds only the value, so the a8 is built from it
     * alone, with no timing or easing.
     */
    public static <T> a8<T> parseKeyframe(r7 reader, e4 composition, float scale,
                                          ResultReader<T> valueReader, boolean fromJsonObject) throws IOException {
        if (fromJsonObject) {
            return parseKeyframe(reader, composition, scale, valueReader);
        } else {
            T start = valueReader.read(reader, scale);
            return new a8<>(start);
        }
    }

    private static <T> a8<T> parseKeyframe(r7 reader, e4 composition, float scale,
                                           ResultReader<T> valueReader) throws IOException {
        PointF cp1 = null;
        PointF cp2 = null;
        float startValue = 0;

        PointF pathCp1 = null;
        PointF pathCp2 = null;

        T start = null;
        T end = null;
        Interpolator interpolator = null;
        boolean h = false;

        reader.d();
        while (reader.o()) {
            // Each name is matched to its index in jsonKeys. Names that match none take the
            // default branch and go to reader.y().
            switch (reader.a(jsonKeys)) {
                case 0:
                    startValue = (float) reader.r();
                    break;
                case 1:
                    start = valueReader.read(reader, scale);
                    break;
                case 2:
                    end = valueReader.read(reader, scale);
                    break;
                case 3:
                    cp1 = FloatReader.readPoint(reader, scale);
                    break;
                case 4:
                    cp2 = FloatReader.readPoint(reader, scale);
                    break;
                case 5:
                    // The hold flag is set only when the read number equals 1.
                    h = reader.s() == 1;
                    break;
                case 6:
                    pathCp1 = FloatReader.readPoint(reader, scale);
                    break;
                case 7:
                    pathCp2 = FloatReader.readPoint(reader, scale);
                    break;
                default:
                    reader.y();
            }
        }
        reader.n();

        // A hold keyframe makes end equal to start and uses the linear interpolator.
        if (h) {
            interpolator = linearInterpolator;
            end = start;
        } else if (cp1 != null && cp2 != null) {
            // X is clamped to ±scale and y to ±100 before hashing, so equal clamped points share a
            // cache entry. For example, with scale 2, an x of 5 becomes 2.
            cp1.x = ValueInterpolator.clamp(cp1.x, -scale, scale);
            cp1.y = ValueInterpolator.clamp(cp1.y, -100f, 100f);
            cp2.x = ValueInterpolator.clamp(cp2.x, -scale, scale);
            cp2.y = ValueInterpolator.clamp(cp2.y, -100f, 100f);
            int hash = ShapeParserFactory.hashOf(cp1.x, cp1.y, cp2.x, cp2.y);
            // Interpolators for the same control points are shared through a weak cache.
            WeakReference<Interpolator> interpolatorRef = getCachedInterpolator(hash);
            if (interpolatorRef != null) {
                interpolator = interpolatorRef.get();
            }
            // A new interpolator is built when there is no entry or when the entry's referent has
            // been collected.
            if (interpolatorRef == null || interpolator == null) {
                // Dividing by scale after clamping keeps x within -1..1. For example, a clamped x
                // of 2 with scale 2 becomes 1, while y 100 becomes 50.
                cp1.x /= scale;
                cp1.y /= scale;
                cp2.x /= scale;
                cp2.y /= scale;
                try {
                    interpolator = PathInterpolatorCompat.create(cp1.x, cp1.y, cp2.x, cp2.y);
                } catch (IllegalArgumentException e) {
                    // On the loop-back error, creation is retried with the first x capped at 1 and
                    // the second x raised to at least 0. Any other argument error falls back to a
                    // new linear interpolator.
                    if (e.getMessage().equals("The Path cannot loop back on itself.")) {
                        interpolator = PathInterpolatorCompat.create(Math.min(cp1.x, 1f), cp1.y, Math.max(cp2.x, 0f), cp2.y);
                    } else {
                        interpolator = new LinearInterpolator();
                    }
                }
                try {
                    // If storing throws ArrayIndexOutOfBoundsException, it is ignored and the
                    // interpolator is still used, just not cached.
                    cacheInterpolator(hash, new WeakReference<>(interpolator));
                } catch (ArrayIndexOutOfBoundsException ignored) {
                }
            }
        } else {
            interpolator = linearInterpolator;
        }

        a8<T> keyframe = new a8<>(composition, start, end, interpolator, startValue, null);
        // Path control points are attached as read, without the clamping applied to the easing
        // points.
        keyframe.m = pathCp1;
        keyframe.n = pathCp2;

        return keyframe;
    }

}
