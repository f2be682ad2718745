/*
 * Bundles the three collaborators used for GDPR consent handling: a SomaGdprDataSource, a
 * DataCollector and a ConsentSupplier. Each argument is passed through Objects.requireNonNull in
 * the constructor, and the fields are final, so the references never change after construction.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.gdpr.SomaGdprDataSource;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Supplier;

public final class GdprConsentConfig {

    @NonNull
    public final SomaGdprDataSource gdprSource;

    @NonNull
    public final DataCollector dataCollector;

    @NonNull
    public final ConsentSupplier consentSupplier;

    public GdprConsentConfig(
            @NonNull SomaGdprDataSource gdprSource,
            @NonNull DataCollector dataCollector,
            @NonNull ConsentSupplier consentSupplier) {
        this.gdprSource = Objects.requireNonNull(gdprSource);
        this.dataCollector = Objects.requireNonNull(dataCollector);
        this.consentSupplier = Objects.requireNonNull(consentSupplier);
    }

    /**
     * Gives the Boolean consent supplier its own named type so it cannot be confused with other
     * Supplier<Boolean> values.
     */
    public interface ConsentSupplier extends Supplier<Boolean> {}
}
