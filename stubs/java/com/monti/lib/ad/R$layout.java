// Stand-in for the com.monti.lib.ad library's R.layout (not served), as the app imports it: the
// layout of its native full-screen ad screen, which the app's res holds.
package com.monti.lib.ad;

public final class R$layout {
    public static final int mad_activity_admob_brand_interstitial_acitivity =
            com.norsalix.art.R.layout.mad_activity_admob_brand_interstitial_acitivity;

    private R$layout() {
    }
}
