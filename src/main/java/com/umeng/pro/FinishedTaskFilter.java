package com.umeng.pro;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The ids of pictures the server has withdrawn (getDelResource, kept in prefBlockedResSet):
 * PaintingApplication loads the stored set at start and BlockedResCallback adds what the server
 * sends; lists leave these ids out.
 */
public final class FinishedTaskFilter {
    public static final FinishedTaskFilter INSTANCE = new FinishedTaskFilter();

    public static final Set<String> blockedIds = Collections.synchronizedSet(new HashSet<String>());

    private FinishedTaskFilter() {
    }

    /** True when the picture may be listed, that is when it is not withdrawn. */
    public static boolean accept(String id) {
        return !blockedIds.contains(id);
    }

    /** The my-works done count's name for accept: true when the picture is not withdrawn. */
    public static boolean isFinished(String id) {
        return accept(id);
    }
}
