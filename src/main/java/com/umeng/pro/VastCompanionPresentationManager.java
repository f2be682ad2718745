/*
 * Prepares a VAST companion ad view. It sizes the companion from its declared width and height,
 * scaled by screen density and fitted to the screen while keeping its aspect ratio, then asks the
 * converter for a resource URI at that size. A URI is loaded into the view and the view is sized
 * to match; an empty URI is reported through the asyncError consumer instead.
 */
package com.umeng.pro;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Size;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastCompanionScenario;
import com.smaato.sdk.video.vast.model.VastScenarioResourceData;
import com.smaato.sdk.video.vast.utils.VastScenarioResourceDataConverter;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementLoadingException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresentationManager;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class VastCompanionPresentationManager implements VastElementPresentationManager {

    @NonNull
    public final VastCompanionScenario scenario;
    @NonNull
    public final VastScenarioResourceDataConverter converter;

    public VastCompanionPresentationManager(@NonNull Logger logger, @NonNull VastCompanionScenario scenario,
                                            @NonNull VastScenarioResourceDataConverter converter) {
        // The logger is only null-checked, not stored.
        Objects.requireNonNull(logger);
        this.scenario = Objects.requireNonNull(scenario);
        this.converter = Objects.requireNonNull(converter);
    }

    @Override
    public void prepare(@NonNull VastElementView vastElementView, @NonNull Consumer<VastElementException> asyncError) {
        final VastCompanionScenario scenario = this.scenario;
        // System resources give the whole display's metrics, not those of the view's window.
        DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
        final int screenWidth = m.widthPixels;
        final int screenHeight = m.heightPixels;
        final float densityPerPixel = m.density;


        // Despite the Dp names, these hold pixel values after dpToPx.
        float suggestedWidthDp = UIUtils.dpToPx(UIUtils.getNormalizedSize(scenario.width), densityPerPixel);
        float suggestedHeightDp = UIUtils.dpToPx(UIUtils.getNormalizedSize(scenario.height), densityPerPixel);
        // A missing or zero size falls back to the full screen side.
        if (suggestedWidthDp <= 0) {
            suggestedWidthDp = screenWidth;
        }
        if (suggestedHeightDp <= 0) {
            suggestedHeightDp = screenHeight;
        }
        // Width is fitted first, then height, each scaling the other side by the same ratio: at
        // density 2 a normalized 600 by 300 companion becomes 1200 by 600 px, and on a 1080 by
        // 1920 screen the width is capped to 1080 and the height becomes 600 / 1200 * 1080 = 540.
        if (suggestedWidthDp > screenWidth) {
            suggestedHeightDp = suggestedHeightDp / suggestedWidthDp * screenWidth;
            suggestedWidthDp = screenWidth;
        }
        if (suggestedHeightDp > screenHeight) {
            suggestedWidthDp = suggestedWidthDp / suggestedHeightDp * screenHeight;
            suggestedHeightDp = screenHeight;
        }
        // Casting truncates toward zero, so 540.6 becomes 540.
        final Size suggestedVideoStartSize = new Size((int) suggestedWidthDp, (int) suggestedHeightDp);

        final VastScenarioResourceData resourceData = scenario.resourceData;

        final String resourceUri = converter.getUriFromResources(
                resourceData,
                suggestedVideoStartSize.width,
                suggestedVideoStartSize.height);
        if (TextUtils.isEmpty(resourceUri)) {
            asyncError.accept(
                    new VastElementLoadingException(
                            String.format("Error while preparing Companion. Unable to convert Companion resource: %s", resourceData)));
        } else {
            vastElementView.load(resourceUri);
            vastElementView.setSize(suggestedVideoStartSize.width, suggestedVideoStartSize.height);
        }
    }
}
