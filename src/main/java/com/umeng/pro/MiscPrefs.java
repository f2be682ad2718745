/*
 * Singleton wrapper around one SharedPreferences file, misc_prefs, opened in private mode from the
 * application context. Most operations come in two forms: one takes a Context, and the other finds
 * one through the no-arg getPrefs lookup chain. Reads always go straight to SharedPreferences,
 * with defaults of 0, 0L, an empty string or an empty set. Below API 26, writes are handed to
 * SharedPrefsCache for misc_prefs; from API 26 they use edit() and apply(). Methods whose names
 * end in a digit check their object parameters with Kotlin Intrinsics and throw on null.
 */
package com.umeng.pro;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.norsalix.art.PaintingApplication;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class MiscPrefs {

    public static final MiscPrefs INSTANCE = new MiscPrefs();

    /**
     * Looks for a context in AppContextHolder's weak reference first, then ContextProvider, then
     * PaintingApplication.instance. If all three are null, it throws instead of returning.
     */
    public final SharedPreferences getPrefs()
    {
        Context context;
        WeakReference<Context> contextRef;
        // The reference is null-checked before get() is called; a cleared weak reference also
        // falls through to the next source.
        if ((contextRef = AppContextHolder.contextRef) == null || (context = contextRef.get()) == null)
        {
            context = ContextProvider.getContext();
            if (context == null)
            {
                context = PaintingApplication.instance;
                if (context == null)
                {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
        // Whichever source supplies the Context, getPrefs(Context) switches to its application
        // context, so all three reach the same file.
        return getPrefs(context);
    }

    public final int getInt2(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        // A missing key reads as 0.
        return this.getInt5(context, key, 0);
    }

    public final int getInt5(Context context, String key, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        // The default i is returned only when the key is absent; a value of another type stored
        // under the key makes getInt throw ClassCastException.
        return this.getPrefs(context).getInt(key, i);
    }

    public final boolean getBoolean2(Context context, String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        return this.getPrefs(context).getBoolean(key, defaultValue);
    }

    // bit 2 of mask selects the default value false
    public static boolean getBooleanWithDefault(MiscPrefs prefs, String key, boolean defaultValue, int mask) {
        // For example, mask 3 gives 3 & 2 = 2, so a true passed in becomes false; mask 1 keeps the
        // value passed in.
        if ((mask & 2) != 0) {
            defaultValue = false;
        }

        Intrinsics.checkNotNullParameter(key, "key");
        // The context-free lookup is used here, so this throws when no Context source is set.
        return prefs.getPrefs().getBoolean(key, defaultValue);
    }

    public final long getLong2(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        // A missing key reads as 0L.
        return this.getPrefs(context).getLong(key, 0L);
    }

    public final String getString2(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        // A missing key reads as an empty string.
        return this.getPrefs(context).getString(key, "");
    }

    public final Set<String> getStringSet2(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        // The LinkedHashSet default is used only when the key is absent, so the result is never
        // null.
        Set<String> stringSet = this.getPrefs(context).getStringSet(key, new LinkedHashSet<>());
        // Copying lets callers change the result without touching the set that SharedPreferences
        // holds; the copy does not keep insertion order.
        return new HashSet<>(stringSet);
    }

    public final void remove2(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        // apply() removes the key in memory at once and writes it to disk in the background;
        // removing a missing key changes nothing.
        this.getPrefs(context).edit().remove(key).apply();
    }

    public final void putInt2(String key, int value)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        if (Build.VERSION.SDK_INT < 26) { // before API 26 writes go through SharedPrefsCache
            // The cached path is given the same file name, misc_prefs, that getPrefs opens.
            SharedPrefsCache.putValue(SharedPrefsCache.getPreferences("misc_prefs"), key, value);
        } else {
            // The no-arg getPrefs supplies the Context, and apply() queues the disk write instead
            // of blocking.
            this.getPrefs().edit().putInt(key, value).apply();
        }

    }

    public final void putInt3(Context context, String key, int value)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        // Same version split as putInt2; the context is used only on the API 26 path.
        if (Build.VERSION.SDK_INT < 26) {
            SharedPrefsCache.putValue(SharedPrefsCache.getPreferences("misc_prefs"), key, value);
        } else {
            this.getPrefs(context).edit().putInt(key, value).apply();
        }

    }

    public final void putLong2(String key, long value)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        // Long values follow the same version split as ints.
        if (Build.VERSION.SDK_INT < 26) {
            SharedPrefsCache.putValue(SharedPrefsCache.getPreferences("misc_prefs"), key, value);
        } else {
            this.getPrefs().edit().putLong(key, value).apply();
        }

    }

    public final void putLong3(Context context, String key, long value)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        if (Build.VERSION.SDK_INT < 26) {
            SharedPrefsCache.putValue(SharedPrefsCache.getPreferences("misc_prefs"), key, value);
        } else {
            this.getPrefs(context).edit().putLong(key, value).apply();
        }

    }

    public final void putString2(String key, String value)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        if (Build.VERSION.SDK_INT < 26) {
            // Strings go through putStringValue with the file name, not through getPreferences as
            // the other types do.
            SharedPrefsCache.putStringValue("misc_prefs", key, value);
        } else {
            this.getPrefs().edit().putString(key, value).apply();
        }

    }

    public final void putString3(Context context, String key, String value)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        if (Build.VERSION.SDK_INT < 26) {
            SharedPrefsCache.putStringValue("misc_prefs", key, value);
        } else {
            this.getPrefs(context).edit().putString(key, value).apply();
        }

    }

    public final void putStringSet2(String key, Set<String> value)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        if (Build.VERSION.SDK_INT < 26) {
            SharedPrefsCache.putValue(SharedPrefsCache.getPreferences("misc_prefs"), key, value);
        } else {
            this.getPrefs().edit().putStringSet(key, value).apply();
        }

    }

    public final void putStringSet3(Context context, String key, Set<String> value)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        if (Build.VERSION.SDK_INT < 26) {
            SharedPrefsCache.putValue(SharedPrefsCache.getPreferences("misc_prefs"), key, value);
        } else {
            this.getPrefs(context).edit().putStringSet(key, value).apply();
        }

    }

    public final void putBoolean2(Context context, String key, boolean value)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        if (Build.VERSION.SDK_INT < 26) {
            // The context is ignored below API 26, where SharedPrefsCache takes the write.
            SharedPrefsCache.putValue(SharedPrefsCache.getPreferences("misc_prefs"), key, value);
        } else {
            this.getPrefs(context).edit().putBoolean(key, value).apply();
        }

    }

    public final void putBoolean3(String key, boolean value)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        if (Build.VERSION.SDK_INT < 26) {
            SharedPrefsCache.putValue(SharedPrefsCache.getPreferences("misc_prefs"), key, value);
        } else {
            this.getPrefs().edit().putBoolean(key, value).apply();
        }

    }

    public final boolean contains2(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        // True for a value of any type stored under the key, even one that a typed getter here
        // would fail to read.
        return this.getPrefs(context).contains(key);
    }

    public final SharedPreferences getPrefs(Context context) {
        // Any Activity or Service context resolves to the same application context here.
        Context appContext = context.getApplicationContext();
        // Mode 0 is MODE_PRIVATE; within a process the platform returns one SharedPreferences
        // instance per name, so edits and listeners all meet on it.
        SharedPreferences prefs = appContext.getSharedPreferences("misc_prefs", 0);
        // Throws if the platform returned null, so callers always get a non-null instance.
        Intrinsics.checkNotNullExpressionValue(
                prefs,
                "context.applicationConte\u2026ME, Context.MODE_PRIVATE)"
        );
        return prefs;
    }

    public final int getInt4(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Absent keys read as 0, through getInt3.
        return this.getInt3(key, 0);
    }

    public final int getInt3(String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The Context comes from the no-arg getPrefs lookup chain.
        return this.getPrefs().getInt(key, defaultValue);
    }

    public final long getLong3(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.getPrefs().getLong(key, 0L);
    }

    public final String getString3(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.getPrefs().getString(key, "");
    }

    public final void registerListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The listener is attached to the shared misc_prefs instance, so it hears changes that
        // reach that instance from any caller.
        this.getPrefs(context).registerOnSharedPreferenceChangeListener(listener);
    }

    public final void unregisterListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Must be given the same listener object passed to registerListener; both calls resolve
        // the same misc_prefs instance.
        this.getPrefs(context).unregisterOnSharedPreferenceChangeListener(listener);
    }

    // The same reads and writes under the names that most callers use; overloads tell them apart.

    public final boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getBoolean2(context, key, defaultValue);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        // Unlike getBooleanWithDefault, the default passes straight through with no mask step, and
        // the key is not null-checked.
        return getPrefs().getBoolean(key, defaultValue);
    }

    public final int getInt(Context context, String key, int defaultValue) {
        return getInt5(context, key, defaultValue);
    }

    public final int getInt(String key, int defaultValue) {
        return getInt3(key, defaultValue);
    }

    public final int getInt(String key) {
        return getInt4(key);
    }

    public final long getLong(Context context, String key) {
        return getLong2(context, key);
    }

    public final String getString(Context context, String key) {
        // An empty string when absent, through getString2.
        return getString2(context, key);
    }

    public final String getString(String key) {
        return getString3(key);
    }

    public final Set<String> getStringSet(Context context, String key) {
        // Returns a copy, as getStringSet2 does.
        return getStringSet2(context, key);
    }

    public final boolean contains(Context context, String key) {
        return contains2(context, key);
    }

    public final void remove(Context context, String key) {
        remove2(context, key);
    }

    public final void putBoolean(Context context, String key, boolean value) {
        putBoolean2(context, key, value);
    }

    public final void putBoolean(String key, boolean value) {
        // No Context needed; the API 26 path resolves one through getPrefs().
        putBoolean3(key, value);
    }

    public final void putInt(Context context, String key, int value) {
        putInt3(context, key, value);
    }

    public final void putInt(String key, int value) {
        putInt2(key, value);
    }

    public final void putLong(Context context, String key, long value) {
        putLong3(context, key, value);
    }

    public final void putLong(String key, long value) {
        putLong2(key, value);
    }

    public final void putString(Context context, String key, String value) {
        putString3(context, key, value);
    }

    public final void putString(String key, String value) {
        putString2(key, value);
    }

    public final void putStringSet(Context context, String key, Set<String> value) {
        putStringSet3(context, key, value);
    }

    public final void putStringSet(String key, Set<String> value) {
        putStringSet2(key, value);
    }
}
