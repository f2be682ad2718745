/*
 * Singleton Smaato function that maps a VastBeacon to its uri field. Any other argument type fails
 * the cast with ClassCastException.
 */
package com.umeng.pro;

import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.video.vast.model.VastBeacon;

public final class VastBeaconUriMapper implements Function {

    public static final VastBeaconUriMapper INSTANCE = new VastBeaconUriMapper();

    @Override
    public final Object apply(Object beacon) {
        return ((VastBeacon) beacon).uri;
    }

    private VastBeaconUriMapper() {}
}
