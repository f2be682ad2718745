/*
 * Reads and writes SharedPreferences through an in-memory cache kept per preferences object.
 * putValue puts a typed value in an editor, caches it and commits it on a background executor, so
 * reads through getOrDefault see the new value before the commit finishes. getOrDefault checks the
 * cache and then the given preferences, repeats both checks on the default preferences, and
 * finally returns the default value. The default preferences are created lazily, with a change
 * listener that drops a changed key from the cache.
 */
package com.umeng.pro;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PrefsWriter {

    // Values written through putValue, looked up before the preferences themselves are read.
    public static final Map<SharedPreferences, Map<String, Object>> cache = new HashMap<>();

    @Nullable
    public static SharedPreferences defaultPrefs;

    /**
     * Dropping the cached entry on change makes the next read go to the preferences themselves;
     * the listener is registered in getDefaultPreferences.
     */
    public static final SharedPreferences.OnSharedPreferenceChangeListener changeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            removeCached(sharedPreferences, key);
        }
    };

    /**
     * Being synchronized means concurrent first calls create and register the default preferences
     * only once. With no context it returns null and tries again on the next call.
     */
    @Nullable
    public static synchronized SharedPreferences getDefaultPreferences() {
        if (defaultPrefs == null) {
            Context ctx = ContextProvider.getContext();
            if (ctx != null) {
                defaultPrefs = PreferenceManager.getDefaultSharedPreferences(ctx);
                if (defaultPrefs != null) {
                    defaultPrefs.registerOnSharedPreferenceChangeListener(changeListener);
                }
            }
        }

        return defaultPrefs;
    }

    @SuppressWarnings("unchecked")
    public static <T> T readValue(SharedPreferences preferences, String key, T defValue, Class<T> type) {
        // The getter is chosen by the class of defValue, so a default of 0 reads with getInt. A
        // null default, or a type not listed here, returns defValue without reading.
        if (defValue instanceof Boolean) {
            return type.cast(preferences.getBoolean(key, (Boolean) defValue));
        } else if (defValue instanceof Integer) {
            return type.cast(preferences.getInt(key, (Integer) defValue));
        } else if (defValue instanceof Long) {
            return type.cast(preferences.getLong(key, (Long) defValue));
        } else if (defValue instanceof String) {
            return type.cast(preferences.getString(key, (String) defValue));
        } else if (defValue instanceof Float) {
            return type.cast(preferences.getFloat(key, (Float) defValue));
        } else if (defValue instanceof Set) {
            return type.cast(preferences.getStringSet(key, (Set) defValue));
        }

        return defValue;
    }

    @Nullable
    public static SharedPreferences getPreferences(String preferencesName) {
        // A null or empty name selects the default preferences; any other name opens a private
        // named file. It returns null when no context is available.
        if (TextUtils.isEmpty(preferencesName)) {
            return getDefaultPreferences();
        } else {
            Context ctx = ContextProvider.getContext();
            if (ctx != null) {
                return ctx.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
            }
        }

        return null;
    }

    public static void putStringValue(String name, String key, String value) {
        putValue(getPreferences(name), key, value);
    }

    /**
     * With null preferences nothing is written or cached, and null is returned. A value of a type
     * not listed below is not put in the editor but is still cached.
     */
    public static <T> SharedPreferences.Editor putValue(SharedPreferences preferences, String key, T value) {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();

            if (value instanceof Boolean) {
                editor = editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor = editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor = editor.putLong(key, (Long) value);
            } else if (value instanceof String) {
                editor = editor.putString(key, (String) value);
            } else if (value instanceof Float) {
                editor = editor.putFloat(key, (Float) value);
            } else if (value instanceof Set) {
                editor = editor.putStringSet(key, (Set<String>) value);
            }

            // The value is cached before the commit is queued, so reads return it at once even
            // while the commit is still pending.
            cacheValue(preferences, key, value);
            commitAsync(editor);

            return editor;
        }

        return null;
    }

    public static <T> void cacheValue(SharedPreferences preferences, String key, T value) {
        synchronized (cache) {
            Map<String, Object> perCache = cache.get(preferences);
            // The first value cached for a preferences object creates that object's key map.
            if (perCache == null) {
                perCache = new HashMap<>();
                perCache.put(key, value);
                cache.put(preferences, perCache);
            } else {
                perCache.put(key, value);
            }
        }
    }

    /**
     * Example: a key that is absent from both the cache and sp, but present in the default
     * preferences, is read from the default preferences with defValue's type. A cached null counts
     * as not found, because obj is null.
     */
    public static <T> T getOrDefault(SharedPreferences sp, String key, T defValue, Class<T> type) {
        Object obj = getCached(sp, key, type);
        if (obj != null) {
            return (T) obj;
        }

        // When sp is null, the lookup goes straight to the default preferences.
        if (sp != null && sp.contains(key)) {
            return readValue(sp, key, defValue, type);
        }

        SharedPreferences defaultPerf = getDefaultPreferences();
        obj = getCached(defaultPerf, key, type);
        if (obj != null) {
            return (T) obj;
        }

        if (defaultPerf != null && defaultPerf.contains(key)) {
            return readValue(defaultPerf, key, defValue, type);
        }

        return defValue;
    }

    /**
     * type.cast throws ClassCastException if the cached value has another type. Null is returned
     * both when the key is absent and when null was cached.
     */
    public static Object getCached(SharedPreferences preferences, String key, Class type) {
        Object obj;

        synchronized (cache) {
            Map<String, Object> perCache = cache.get(preferences);
            if (perCache != null && perCache.containsKey(key)) {
                obj = perCache.get(key);
                return type.cast(obj);
            }
        }

        return null;
    }

    /**
     * Only the key is removed; the map for that preferences object stays, even when it becomes
     * empty.
     */
    public static <T> void removeCached(SharedPreferences preferences, String key) {
        synchronized (cache) {
            if (cache.containsKey(preferences)) {
                cache.get(preferences).remove(key);
            }
        }
    }

    /**
     * The commit runs on ExecutorHelper instead of the caller's thread, and its boolean result is
     * ignored.
     */
    public static void commitAsync(final SharedPreferences.Editor editor) {
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }

}
