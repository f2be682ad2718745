/*
 * Prepares a VAST icon view. The icon's declared width and height are clamped to 12 to 50 dp,
 * converted to pixels at the system density, and passed to the converter to pick a resource URI.
 * The view then loads the URI at that pixel size, or the asyncError consumer gets a loading
 * exception when no URI comes back.
 */
package com.umeng.pro;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastIconScenario;
import com.smaato.sdk.video.vast.utils.VastScenarioResourceDataConverter;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementLoadingException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresentationManager;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class VastIconPresentationManager implements VastElementPresentationManager {

    @NonNull
    public final VastIconScenario scenario;
    @NonNull
    public final VastScenarioResourceDataConverter converter;

    public VastIconPresentationManager(@NonNull Logger logger, @NonNull VastIconScenario scenario,
                                       @NonNull VastScenarioResourceDataConverter converter) {
        // Only checked for null; the logger is not kept.
        Objects.requireNonNull(logger);
        this.scenario = Objects.requireNonNull(scenario);
        this.converter = Objects.requireNonNull(converter);
    }

    @Override
    public void prepare(@NonNull VastElementView vastElementView, @NonNull Consumer<VastElementException> asyncError) {
        float density = Resources.getSystem().getDisplayMetrics().density;

        // Clamping happens before the dp to px conversion, so a normalized width of 100 becomes 50
        // and one of 5 becomes 12.
        float iconWidth = Math.max(Math.min(UIUtils.getNormalizedSize(scenario.width), 50.0f), 12.0f);
        float iconHeight = Math.max(
                Math.min(UIUtils.getNormalizedSize(scenario.height), 50.0f),
                12.0f);
        // At density 2 a 50 dp side becomes 100 px, and the view size and the URI choice use the
        // same pixel values.
        final int convertedIconWidth = UIUtils.dpToPx(iconWidth, density);
        final int convertedIconHeight = UIUtils.dpToPx(iconHeight, density);
        String resourceUri = converter.getUriFromResources(scenario.resourceData, convertedIconWidth,
                convertedIconHeight);
        if (TextUtils.isEmpty(resourceUri)) {
            asyncError.accept(new VastElementLoadingException(
                    String.format("Error while preparing Icon. Unable to convert Icon resource: %s", scenario.resourceData)));
        } else {
            vastElementView.load(resourceUri);
            vastElementView.setSize(convertedIconWidth, convertedIconHeight);
        }
    }
}
