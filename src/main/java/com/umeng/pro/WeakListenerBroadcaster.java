/*
 * Fans each DataObserver callback out to every listener held in a static list of weak references,
 * in list order. Each broadcast also prunes entries whose listener has been garbage collected, so
 * the list shrinks as listeners go away without an explicit unregister.
 */
package com.umeng.pro;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 该类保留所有的弱引用listener，广播所有的消息
 */
public class WeakListenerBroadcaster implements DataObserver {
    /**
     * Static, so every broadcaster instance shares and delivers to the same listeners; 4 is only
     * the starting capacity.
     */
    public static ArrayList<WeakReference<DataObserver>> listeners = new ArrayList<WeakReference<DataObserver>>(4);

    public WeakListenerBroadcaster() {
    }

    /**
     * Methods are synchronized on this instance, so one broadcaster runs one broadcast at a time.
     */
    @Override
    public synchronized void onIdsLoaded(String retMessage, String adId, String subAdId) {
        // Removal goes through the iterator, so pruning during the loop does not throw
        // ConcurrentModificationException.
        for (Iterator<WeakReference<DataObserver>> it = listeners.iterator(); it.hasNext(); ) {
            WeakReference<DataObserver> weakRef = it.next();
            // get is read once into a local, so the listener cannot be collected between the null
            // check and the call.
            DataObserver l = weakRef.get();
            if (l == null) {
                it.remove();
            } else {
                l.onIdsLoaded(retMessage, adId, subAdId);
            }
        }
    }

    @Override
    public synchronized void onExtraConfigReceived(boolean reportCreditsConnError, JSONObject offer) {
        // The same prune and forward loop as onIdsLoaded, passing the flag and JSON object
        // unchanged.
        for (Iterator<WeakReference<DataObserver>> it = listeners.iterator(); it.hasNext(); ) {
            WeakReference<DataObserver> weakRef = it.next();
            DataObserver l = weakRef.get();
            if (l == null) {
                it.remove();
            } else {
                l.onExtraConfigReceived(reportCreditsConnError, offer);
            }
        }
    }

    @Override
    public synchronized void onIdsChanged(boolean showinbrowser, String showinbrowserWall, String browsfullscreenFmts, String showinbrowserWallImg, String showinbrowserWallPage, String showinbrowserWallNot, String showinbrowserWallBtn) {
        for (Iterator<WeakReference<DataObserver>> it = listeners.iterator(); it.hasNext(); ) {
            WeakReference<DataObserver> weakRef = it.next();
            DataObserver l = weakRef.get();
            if (l == null) {
                it.remove();
            } else {
                l.onIdsChanged(showinbrowser, showinbrowserWall, browsfullscreenFmts, showinbrowserWallImg, showinbrowserWallPage, showinbrowserWallNot, showinbrowserWallBtn);
            }
        }
    }

    @Override
    public synchronized void onConfigReceived(boolean reportCreditsConnError, JSONObject nextUpAbTests) {
        for (Iterator<WeakReference<DataObserver>> it = listeners.iterator(); it.hasNext(); ) {
            WeakReference<DataObserver> weakRef = it.next();
            DataObserver l = weakRef.get();
            if (l == null) {
                it.remove();
            } else {
                l.onConfigReceived(reportCreditsConnError, nextUpAbTests);
            }
        }
    }


}
