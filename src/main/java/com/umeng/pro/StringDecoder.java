package com.umeng.pro;

/**
 * Stand-in for the app's decoder of its own hidden strings (the rewarded ad unit ids of
 * RewardedAdManager2). The project decodes none of them: decode hands its argument back as it
 * came, so the ids stay as the first commit holds them (empty) and no ad unit loads.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
