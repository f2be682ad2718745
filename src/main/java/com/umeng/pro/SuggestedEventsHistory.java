/*
 * Keeps an in-memory map from event name to button text, backed by a SharedPreferences string that
 * is loaded once and rewritten whole on each record. Every method returns early, with null or
 * nothing, while CrashGuard reports the class as crashing, and sends any throwable to CrashGuard.
 * The class also builds a JSON description of a view's text and its chain of ancestor class names.
 */
package com.umeng.pro;

import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.FacebookSdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SuggestedEventsHistory {
    /**
     * Set only by loadSuggestedEvents; recordEvent writes through it, so a load that failed leaves
     * it null and the write throws into CrashGuard.
     */
    public static SharedPreferences prefs;
    public static final Map<String, String> suggestedEvents = new HashMap<>();
    /**
     * Set to true only after a load succeeds, so a failed load is retried on the next call.
     */
    public static final AtomicBoolean loaded = new AtomicBoolean(false);

    public static void loadSuggestedEvents() {
        if (!CrashGuard.isCrashing(SuggestedEventsHistory.class) && !loaded.get()) {
            try {
                SharedPreferences preferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.SUGGESTED_EVENTS_HISTORY", 0);
                prefs = preferences;
                // The stored string is parsed into entries that are added to the map; a missing
                // key falls back to the default string.
                suggestedEvents.putAll(com.facebook.internal.z.a(preferences.getString("SUGGESTED_EVENTS_HISTORY", "")));
                loaded.set(true);
            } catch (Throwable e) {
                CrashGuard.handleThrowable(e, SuggestedEventsHistory.class);
            }
        }
    }

    public static void recordEvent(String eventName, String buttonText) {
        if (!CrashGuard.isCrashing(SuggestedEventsHistory.class)) {
            try {
                if (!loaded.get()) {
                    loadSuggestedEvents();
                }
                suggestedEvents.put(eventName, buttonText);
                // The whole map is serialized and saved on each call; apply writes in the
                // background.
                prefs.edit().putString("SUGGESTED_EVENTS_HISTORY", com.facebook.internal.z.a(suggestedEvents)).apply();
            } catch (Throwable e) {
                CrashGuard.handleThrowable(e, SuggestedEventsHistory.class);
            }
        }
    }

    @Nullable
    public static String buildHierarchyJson(View view, String buttonText) {
        if (CrashGuard.isCrashing(SuggestedEventsHistory.class)) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject();
            try {
                obj.put("text", buttonText);
                JSONArray arr = new JSONArray();
                // Walks from the view up through its parents, so the names run child first; for
                // example, a Button in a LinearLayout in a FrameLayout gives Button, LinearLayout,
                // FrameLayout.
                while (view != null) {
                    arr.put(view.getClass().getSimpleName());
                    view = ViewHierarchyUtil.getParentOfView(view);
                }
                obj.put("classname", arr);
            } catch (JSONException ex) {
            }
            // A JSONException above is swallowed, so whatever fields were already set are still
            // serialized and passed on.
            return com.facebook.internal.z.e(obj.toString());
        } catch (Throwable e) {
            CrashGuard.handleThrowable(e, SuggestedEventsHistory.class);
            return null;
        }
    }

    @Nullable
    public static String lookupEvent(String eventName) {
        if (CrashGuard.isCrashing(SuggestedEventsHistory.class)) {
            return null;
        }
        try {
            // Reads only the in-memory map and does not trigger a load, so before loading or
            // recording it returns null.
            if (suggestedEvents.containsKey(eventName)) {
                return suggestedEvents.get(eventName);
            }
            return null;
        } catch (Throwable e) {
            CrashGuard.handleThrowable(e, SuggestedEventsHistory.class);
            return null;
        }
    }
}
