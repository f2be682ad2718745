package com.umeng.pro;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * The unfinished pictures already offered on the gallery's keep-painting card, as kept under
 * "prefKeepPaintingShownSet" (KeepPaintingView adds each one it shows; the finished screen clears
 * the set each day). The stored set is read once; clearing loaded has the next use read it again.
 */
public final class ProcessingTaskSet {
    public static boolean loaded;
    private static Set<String> shownIds = new HashSet<>();

    private ProcessingTaskSet() {
    }

    public static synchronized void load() {
        if (loaded) {
            return;
        }
        Context context = ContextProvider.getContext();
        if (context != null) {
            shownIds = MiscPrefs.INSTANCE.getStringSet(context, "prefKeepPaintingShownSet");
            loaded = true;
        }
    }

    /** The offered ids, read from the stored set first when it is not loaded. */
    public static synchronized Set<String> ids() {
        load();
        return shownIds;
    }
}
