package com.umeng.pro;

/**
 * A picture list filtered by a key, registered in AppState.imageFilterResources. A save, a closed
 * task dialog or a restore of unlocked tasks reloads every registered one.
 */
public interface ImageFilterResource {
    /** Reloads the list; forceRefresh also reads it from the server again. */
    void refresh(boolean forceRefresh);
}
