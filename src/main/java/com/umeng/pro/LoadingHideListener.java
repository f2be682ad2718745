/*
 * Glide request listener that hides the item's loading view once an image is ready. On failure the
 * view keeps its current visibility.
 */
package com.umeng.pro;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.view.ItemLoadingView;

public final class LoadingHideListener implements RequestListener {
  public LoadingHideListener(ItemLoadingView loadingView) {
    this.loadingView = loadingView;
  }

  public final ItemLoadingView loadingView;

  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target target,
      boolean isFirstResource) {
    // Returning false lets Glide continue its normal failure handling on the target.
    return false;
  }

  @Override
  public boolean onResourceReady(Object resource, Object model, Target target,
      DataSource dataSource, boolean isFirstResource) {
    Drawable drawable = (Drawable) resource;
    loadingView.setVisibility(View.GONE);
    // Returning false lets Glide still deliver the resource to the target after the loading view
    // is hidden.
    return false;
  }
}
