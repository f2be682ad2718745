package com.umeng.pro;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * The unfinished pictures already offered on the gallery's keep-painting card, as kept under
 * "prefKeepPaintingShownSet" (KeepPaintingView adds each one it shows; the finished screen clears
 * the set each day). load reads the stored set; ids is what was last loaded.
 */
public final class ProcessingTaskSet {
    private static Set<String> shownIds = new HashSet<>();

    private ProcessingTaskSet() {
    }

    public static synchronized void load() {
        Context context = ContextProvider.getContext();
        if (context != null) {
            shownIds = MiscPrefs.INSTANCE.getStringSet(context, "prefKeepPaintingShownSet");
        }
    }

    public static synchronized Set<String> ids() {
        return shownIds;
    }
}
