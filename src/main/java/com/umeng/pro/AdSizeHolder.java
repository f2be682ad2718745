/*
 * Wraps a Google Mobile Ads AdSize in a value object and exposes a few preset sizes as constants.
 * Equality, hashing and text all delegate to the wrapped AdSize, so two holders built from equal
 * sizes compare equal and hash alike.
 */
package com.umeng.pro;

import com.google.android.gms.ads.AdSize;

@Deprecated
public final class AdSizeHolder {

    /**
     * Each preset is built once at class load through the width-and-height constructor, which
     * makes a new AdSize for it; the negative pair here is handed to AdSize unchanged.
     */
    public static final AdSizeHolder SMART_BANNER = new AdSizeHolder(-1, -2);
    public static final AdSizeHolder BANNER = new AdSizeHolder(320, 50);
    public static final AdSizeHolder MEDIUM_RECTANGLE = new AdSizeHolder(300, 250);
    public static final AdSizeHolder FULL_BANNER = new AdSizeHolder(468, 60);
    public static final AdSizeHolder LEADERBOARD = new AdSizeHolder(728, 90);
    public static final AdSizeHolder WIDE_SKYSCRAPER = new AdSizeHolder(160, 600);

    public final AdSize adSize;

    public AdSizeHolder(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSizeHolder(int width, int height) {
        AdSize adSize = new AdSize(width, height);
        this.adSize = adSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AdSizeHolder)) {
            return false;
        } else {
            AdSizeHolder other = (AdSizeHolder)obj;
            return this.adSize.equals(other.adSize);
        }
    }

    @Override
    public final int hashCode() {
        return this.adSize.hashCode();
    }

    @Override
    public final String toString() {
        return this.adSize.toString();
    }
}
