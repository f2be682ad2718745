/*
 * Collects text, paint, width, character range, alignment, line limit, direction, padding and
 * ellipsis, then turns them into a StaticLayout. On API 23 and above, build uses
 * StaticLayout.Builder. Below that it calls the platform's hidden StaticLayout constructor through
 * reflection, looking it up once and caching it in static fields. Any failure on the reflective
 * path comes out as StaticLayoutException.
 */
package com.umeng.pro;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Preconditions;

import java.lang.reflect.Constructor;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class StaticLayoutBuilder {
    // These statics are shared by every instance. They are filled on the first build below API 23
    // and reused by every later one.
    public static boolean reflectionReady = false;
    @Nullable
    public static Constructor<StaticLayout> staticLayoutConstructor = null;
    @Nullable
    public static Object textDirection = null;

    public CharSequence text;
    public final TextPaint paint;
    public final int width;
    public int start;
    public int end;
    public Layout.Alignment alignment;
    public int maxLines;
    public boolean rtl;
    public boolean includePad;
    @Nullable
    public TextUtils.TruncateAt ellipsize;

    // text must be non-null here because its length sets the default end. By default the whole
    // text is laid out with no line limit, normal alignment, padding included and no ellipsis.
    public StaticLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        this.start = 0;
        this.end = text.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.includePad = true;
        this.ellipsize = null;
    }

    private static final int MIN_LINE_COUNT = 1;

    public StaticLayout build() throws StaticLayoutException {
        // Only reachable if the field is set to null after construction; the empty string then
        // gives a layout with no characters.
        if (text == null) {
            text = "";
        }
        // MIN_LINE_COUNT - 1 is 0, so a negative width becomes 0: -5 becomes 0, and 300 stays 300.
        int maxWidth = Math.max(MIN_LINE_COUNT - 1, width);

        CharSequence sourceShadow = text;
        // Only a single-line layout is shortened up front with TextUtils.ellipsize to fit
        // maxWidth; multi-line text is passed whole.
        if (maxLines == MIN_LINE_COUNT) {
            sourceShadow = TextUtils.ellipsize(text, paint, (float) maxWidth, ellipsize);
        }
        // Shortening can make the text shorter than end; for example, 40 characters cut to 12
        // gives end = min(12, 40) = 12.
        end = Math.min(sourceShadow.length(), end);

        final int targetSdk = 23;
        if (Build.VERSION.SDK_INT >= targetSdk) {
            // RTL sets both the opposite alignment and the RTL text direction.
            if (rtl) {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }
            //noinspection ConstantConditions api has been checked
            StaticLayout.Builder builder = StaticLayout.Builder
                    .obtain(sourceShadow, start, end, paint, maxWidth);
            builder = builder.setAlignment(alignment)
                    .setIncludePad(includePad)
                    .setTextDirection(rtl ? TextDirectionHeuristics.RTL :
                            TextDirectionHeuristics.LTR);
            if (ellipsize != null) {
                builder = builder.setEllipsize(ellipsize);
            }
            // The default Integer.MAX_VALUE leaves the line count unlimited.
            builder.setMaxLines(maxLines);
            return builder.build();
        } else {
            if (!reflectionReady) {
                try {
                    final boolean isRtl = rtl && Build.VERSION.SDK_INT >= targetSdk;
                    textDirection = isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics
                            .LTR;
                    // The constructor is found by its exact thirteen-parameter signature. If any
                    // step throws, reflectionReady stays false, so the next build tries the lookup
                    // again.
                    staticLayoutConstructor =
                            StaticLayout.class.getDeclaredConstructor(CharSequence.class,
                                    Integer.TYPE, Integer.TYPE, TextPaint.class, Integer.TYPE,
                                    Layout.Alignment.class, TextDirectionHeuristic.class,
                                    Float.TYPE, Float.TYPE, Boolean.TYPE, TextUtils
                                            .TruncateAt.class, Integer.TYPE, Integer.TYPE);
                    staticLayoutConstructor.setAccessible(true);
                    reflectionReady = true;
                } catch (Exception e) {
                    throw new StaticLayoutException(e);
                }
            }

            try {
                // Arguments follow the looked-up signature in order. The TruncateAt slot gets
                // null, so the ellipsize field does not reach this path; only the pre-ellipsized
                // single-line text carries an ellipsis. maxWidth also fills the ellipsized-width
                // slot.
                return Preconditions.checkNotNull(staticLayoutConstructor)
                                    .newInstance(sourceShadow,
                                            start, end,
                                            paint, maxWidth,
                                            alignment,
                                            Preconditions.checkNotNull(textDirection),
                                            1f, 0f,
                                            includePad,
                                            null, maxWidth, maxLines);
            } catch (Exception e) {
                // Reflective failures such as access or invocation errors are all wrapped with the
                // original as cause.
                throw new StaticLayoutException(e);
            }
        }
    }

    public static class StaticLayoutException extends Exception {
        public StaticLayoutException(Throwable cause) {
            // The message ends with the cause's own message, which reads "null" when the cause has
            // none.
            super("Error thrown initializing StaticLayout "+ cause.getMessage(), cause);
        }
    }

}
