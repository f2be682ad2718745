package com.umeng.pro;

/**
 * Where the app keeps a hidden string (the hint ads' unit ids in HintRewardedAdManager), the tree holds
 * only an empty placeholder. Nothing is decoded here: a value comes back as it was given, so those
 * ids stay empty and no such ad unit is configured.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
