/*
 * Receives the single country-config result and publishes its splash-store list to
 * SplashStoreCountries as an upper-cased, ordered set, together with whether iso is in it; an
 * error is only reported to Crashlytics, leaving earlier values in place.
 */
package com.umeng.pro;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norsalix.art.request.CountryConfigResponse;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Takes the fetched country config: its countries replace SplashStoreCountries.countries, and SplashStoreCountries.deviceCountryIncluded is decided again for
 * the country PaintingApplication detected (upper case).
 */
public final class CountryConfigObserver implements SingleObserver<CountryConfigResponse> {
    public final String iso;

    public CountryConfigObserver(String iso) {
        this.iso = iso;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(CountryConfigResponse response) {
        List<String> countries = response.showSplashStoreList;
        // A null list leaves the earlier countries and flag unchanged.
        if (countries == null) {
            return;
        }
        Set<String> set = new LinkedHashSet<>();
        for (String country : countries) {
            // Locale.ROOT keeps upper-casing the same under any device locale; duplicates
            // collapse, keeping first-seen order.
            set.add(country.toUpperCase(Locale.ROOT));
        }
        SplashStoreCountries.countries = set;
        SplashStoreCountries.deviceCountryIncluded = set.contains(iso);
    }

    @Override
    public void onError(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }
}
