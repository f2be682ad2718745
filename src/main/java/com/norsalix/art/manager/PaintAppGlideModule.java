/*
 * Sets Glide's global defaults at startup. Every request prefers RGB_565 decoding and caches both
 * source and transformed images on disk in internal storage. Memory budgets start from Glide's
 * device-based MemorySizeCalculator and are scaled to 80 percent for the resource cache and the
 * bitmap pool. registerComponents only checks its arguments and registers nothing.
 */
package com.norsalix.art.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;

public final class PaintAppGlideModule extends AppGlideModule {
  @Override
  public void applyOptions(
      @NonNull Context context,
      @NonNull GlideBuilder builder) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(builder, "builder");

    // The calculator is built once and read twice, so the memory cache and the bitmap pool come
    // from the same device estimate.
    MemorySizeCalculator.Builder memoryCacheCalculatorBuilder = new MemorySizeCalculator.Builder(context);
    MemorySizeCalculator memoryCacheCalculator = memoryCacheCalculatorBuilder.build();

    RequestOptions defaultOptions =
        new RequestOptions()
            .format(DecodeFormat.PREFER_RGB_565)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    builder.setDefaultRequestOptions(defaultOptions);

    // 100 MB disk cache
    builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 104857600L));
    // Example: a suggested size of 50,000,000 bytes gives (long)(50,000,000 × 0.8) = 40,000,000,
    // and the cast drops any fraction.
    builder.setMemoryCache(
          new LruResourceCache(
              (long) (memoryCacheCalculator.getMemoryCacheSize() * 0.8)));
    // Only a positive calculated size replaces the pool, since 0.8 of zero would produce a pool
    // that holds nothing.
    if (memoryCacheCalculator.getBitmapPoolSize() > 0) {
        builder.setBitmapPool(
            new LruBitmapPool(
                (long) (memoryCacheCalculator.getBitmapPoolSize() * 0.8)));
    } // otherwise use the default
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(glide, "glide");
    Intrinsics.checkNotNullParameter(registry, "registry");
  }
}
