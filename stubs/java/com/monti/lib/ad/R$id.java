// Stand-in for the com.monti.lib.ad library's R.id (not served), as the app imports it: the views
// of its native full-screen ad screen.
package com.monti.lib.ad;

public final class R$id {
    public static final int ad_container = com.norsalix.art.R.id.ad_container;
    public static final int brand = com.norsalix.art.R.id.brand;
    public static final int nativeAdSkip = com.norsalix.art.R.id.nativeAdSkip;

    private R$id() {
    }
}
