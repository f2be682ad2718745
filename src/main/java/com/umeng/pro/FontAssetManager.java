/*
 * Holds what is needed to load font typefaces: the context's asset manager, a reusable pair key,
 * caches of typefaces by pair and by name, a default .ttf extension and an optional delegate.
 */
package com.umeng.pro;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.MutablePair;

import java.util.HashMap;
import java.util.Map;

/**
 * Manages retrieval of font assets.
 */
public class FontAssetManager {

  public final MutablePair<String> fontKey = new MutablePair<>();

  public final Map<MutablePair<String>, Typeface> typefaceCache = new HashMap<>();
  public final Map<String, Typeface> typefaceByName = new HashMap<>();

  public final AssetManager assets;//资产管理

  public String defaultFontFileExtension = ".ttf";
  @Nullable public FontDelegate delegate = null;

  public FontAssetManager(Drawable.Callback callback) {
    // A callback that is not a View gives no Context to read assets from. In that case a warning
    // is logged and assets stays null, so later code must allow for it.
    if (!(callback instanceof View)) {
      Logger3.warning("LottieDrawable must be inside of a view for images to work.");

      //初始化
      assets = null;
      return;
    }

    assets = ((View) callback).getContext().getAssets();
  }
}
