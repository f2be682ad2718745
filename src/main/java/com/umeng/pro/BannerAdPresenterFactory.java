/*
 * Wires a banner-specific presenter creator into the shared image presenter factory, so banner ads
 * reuse its ad response parsing, static image loading, quality checks and interactor creation. The
 * constructor hands five of its dependencies straight to the superclass. The visibility tracker
 * creator and the background detector go only into the BannerAdPresenterCreator, which shares the
 * same logger.
 */
package com.umeng.pro;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.appbgdetection.AppBackgroundDetector;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.resourceloader.ResourceLoader;
import com.smaato.sdk.core.tracker.VisibilityTrackerCreator;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.image.ad.ImageAdInteractor;
import com.smaato.sdk.image.ad.ImageAdObject;
import com.smaato.sdk.image.ad.ImageAdPresenterBuilderAdQualityViolationUtils;
import com.smaato.sdk.image.ad.ImageAdResponseParser;

import java.io.InputStream;

public final class BannerAdPresenterFactory extends ImagePresenterFactory<BannerAdPresenter> {
    public BannerAdPresenterFactory(
            @NonNull Logger logger,
            @NonNull Function<ImageAdObject, ImageAdInteractor> imageAdInteractorFactory,
            @NonNull ImageAdResponseParser imageAdResponseParser,
            @NonNull VisibilityTrackerCreator visibilityTrackerCreator,
            @NonNull ResourceLoader<InputStream, Bitmap> staticImageResourceLoader,
            @NonNull AppBackgroundDetector appBackgroundAwareHandler,
            @NonNull ImageAdPresenterBuilderAdQualityViolationUtils qualityViolationUtils) {
        // The superclass takes its arguments in a different order from this constructor: the
        // parser, image loader and quality utils come before the interactor factory, so any
        // reordering has to follow the superclass signature.
        super(
                logger,
                imageAdResponseParser,
                staticImageResourceLoader,
                qualityViolationUtils,
                imageAdInteractorFactory,
                new BannerAdPresenterCreator(
                        logger,
                        visibilityTrackerCreator,
                        appBackgroundAwareHandler));
    }
}
