package com.norsalix.art.model;

import android.content.Context;

/**
 * One kind of data the cloud save keeps (device, hints, diamonds, settings, achievements, my
 * works, gifts, preferences, unlocked tasks). Each is written to the cloud as JSON and, when
 * read back, applied to or merged with what this device holds.
 */
public abstract class SaveGameBaseData {
    /** Replaces the local data with this saved copy. */
    public abstract void applyToLocal(Context context);

    /** Merges this saved copy with the local data. */
    public abstract void mergeLocalData(Context context, boolean first, boolean second);
}
