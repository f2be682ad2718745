/*
 * Paints the festival title text of a TaskFinishedActivity with a vertical two-color gradient,
 * from color_FDEF38 at the top to color_EA197A at the bottom. It then invalidates the view so the
 * text redraws.
 */
package com.umeng.pro;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import com.norsalix.art.R;
import com.norsalix.art.activity.TaskFinishedActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TitleGradientTask implements Runnable {
    public final TaskFinishedActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        // The height is read when this runs, so it has to run after layout; with a height of 0,
        // the gradient has no length. Null positions spread the two colors evenly, and CLAMP
        // extends the edge colors beyond the view's height.
        Shader linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, (float) TaskFinishedActivity.getFestivalTitleView(this.activity).getHeight(), new int[]{ContextCompat.getColor(this.activity, R.color.color_FDEF38), ContextCompat.getColor(this.activity, R.color.color_EA197A)}, null, Shader.TileMode.CLAMP);
        TextPaint paint = TaskFinishedActivity.getFestivalTitleView(this.activity).getPaint();
        Intrinsics.checkExpressionValueIsNotNull(paint, "tvFestivalInfoTitle.paint");
        paint.setShader(linearGradient);
        TaskFinishedActivity.getFestivalTitleView(this.activity).invalidate();
    }

    public TitleGradientTask(TaskFinishedActivity taskFinishedActivity) {
        this.activity = taskFinishedActivity;
    }
}
