package com.umeng.pro;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.view.KeepPaintingView;

/**
 * The keep-painting card's image load: once the picture's preview is in, the card slides in and
 * the picture is recorded as offered. A failed load leaves the card hidden.
 */
public final class KeepPaintingImageListener implements RequestListener<Drawable> {
    public final KeepPaintingView view;

    public KeepPaintingImageListener(KeepPaintingView view) {
        this.view = view;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        KeepPaintingView.showAndMarkShown(view);
        return false;
    }
}
