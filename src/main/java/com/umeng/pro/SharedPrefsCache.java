/*
 * Keeps one SharedPreferences per file name and writes single values through it. getPreferences
 * resolves each name once under the class lock, putValue picks the typed editor call from the
 * value's runtime class and commits synchronously, and putStringValue joins the two for string
 * values.
 */
package com.umeng.pro;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The write path for SharedPreferences below Android O: each value is committed at once rather
 * than applied, and each file's SharedPreferences is looked up once and kept. A null file name
 * means the default preferences file.
 */
public final class SharedPrefsCache {

    private static final Map<String, SharedPreferences> cache = new HashMap<>();

    private SharedPrefsCache() {
    }

    public static synchronized SharedPreferences getPreferences(String name) {
        // HashMap accepts a null key, so the default file is cached under null like any named
        // file.
        SharedPreferences prefs = cache.get(name);
        if (prefs == null) {
            Context context = ContextProvider.getContext();
            prefs = name == null
                    ? PreferenceManager.getDefaultSharedPreferences(context)
                    : context.getSharedPreferences(name, Context.MODE_PRIVATE);
            cache.put(name, prefs);
        }
        return prefs;
    }

    @SuppressWarnings("unchecked")
    public static void putValue(SharedPreferences prefs, String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            // A Set is stored as a string set without its elements being checked, so it must hold
            // only strings.
            editor.putStringSet(key, (Set<String>) value);
        } else {
            // Any other type, such as a Double, is stored as its toString text, so 1.5 becomes the
            // string "1.5".
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.commit();
    }

    public static void putStringValue(String name, String key, String value) {
        putValue(getPreferences(name), key, value);
    }
}
