package com.umeng.pro;

import java.util.Set;

/** State of the keep-painting card: whether it still waits to be shown, and the task ids already offered today. */
public final class wh1 {
    public static boolean a = true;

    /** A copy of the ids stored under "prefKeepPaintingShownSet" (TaskFinishedActivity clears it each day). */
    public static Set<String> b() {
        return MiscPrefs.INSTANCE.getStringSet(ContextProvider.getContext(), "prefKeepPaintingShownSet");
    }
}
