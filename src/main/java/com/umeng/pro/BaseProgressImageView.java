package com.umeng.pro;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that carries a painting progress in percent (0 to 100) and draws again when it
 * changes. ProgressImageView draws the progress over the picture.
 */
public class BaseProgressImageView extends AppCompatImageView {
    private int progress;

    public BaseProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final int getProgress() {
        return progress;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
