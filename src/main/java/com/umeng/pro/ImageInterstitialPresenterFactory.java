/*
 * Specialises ImagePresenterFactory to produce interstitial presenters. The parsing, resource
 * loading and quality-check collaborators go to the superclass. A lambda turns each
 * ImageAdInteractor into an InterstitialImagePresenter using the logger, visibility tracker
 * creator, timer and background detector captured by this constructor.
 */
package com.umeng.pro;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.appbgdetection.AppBackgroundDetector;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.resourceloader.ResourceLoader;
import com.smaato.sdk.core.tracker.VisibilityTrackerCreator;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.core.util.notifier.Timer;
import com.smaato.sdk.image.ad.ImageAdInteractor;
import com.smaato.sdk.image.ad.ImageAdObject;
import com.smaato.sdk.image.ad.ImageAdPresenterBuilderAdQualityViolationUtils;
import com.smaato.sdk.image.ad.ImageAdResponseParser;

import java.io.InputStream;

public final class ImageInterstitialPresenterFactory extends ImagePresenterFactory<InterstitialAdPresenter> {
    public ImageInterstitialPresenterFactory(@NonNull final Logger logger, @NonNull final Function<ImageAdObject, ImageAdInteractor> function, @NonNull final ImageAdResponseParser imageAdResponseParser, @NonNull final VisibilityTrackerCreator visibilityTrackerCreator, @NonNull final Timer timer, @NonNull final ResourceLoader<InputStream, Bitmap> resourceLoader, @NonNull final AppBackgroundDetector appBackgroundDetector, @NonNull final ImageAdPresenterBuilderAdQualityViolationUtils imageAdPresenterBuilderAdQualityViolationUtils) {
        // The superclass takes the arguments in a different order than this constructor: the
        // interactor function comes fifth, after the quality utilities, and the presenter lambda
        // last. The visibility tracker creator, timer and background detector are used only inside
        // the lambda.
        super(logger, imageAdResponseParser, resourceLoader, imageAdPresenterBuilderAdQualityViolationUtils, function,
                imageAdInteractor -> new InterstitialImagePresenter(logger, imageAdInteractor, visibilityTrackerCreator, timer, appBackgroundDetector));
    }
}
