package com.umeng.pro;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Whether this device's country gets the splash store: b holds the countries that do (the
 * country config, ["US"] until it arrives), c is set by PaintingApplication from the SIM or locale
 * country and read by the Christmas promotion.
 */
public final class SplashStoreCountries {
    public static Set<String> countries = new LinkedHashSet<>(Collections.singletonList("US"));

    public static boolean deviceCountryIncluded;

    private SplashStoreCountries() {
    }
}
