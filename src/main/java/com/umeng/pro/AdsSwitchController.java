package com.umeng.pro;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the open screens when ads are switched on or off (a purchase or the consent setting), so
 * that they show or drop their ad views at once.
 */
public final class AdsSwitchController {
    public static final AdsSwitchController INSTANCE = new AdsSwitchController();
    /** The same object under the name the search and painting screens read it by. */
    public static final AdsSwitchController instance = INSTANCE;

    public final List<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onSwitchChanged(boolean enabled);
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void dispatch(boolean enabled) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onSwitchChanged(enabled);
        }
    }
}
