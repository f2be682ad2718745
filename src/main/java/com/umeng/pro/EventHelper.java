package com.umeng.pro;

import android.os.Bundle;

/**
 * Builds the String parameters of an analytics event.
 */
public final class EventHelper {

    private EventHelper() {
    }

    /** A bundle of the given keys and values, in pairs: key, value, key, value... */
    public static Bundle bundleOf(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }
}
