package com.umeng.pro;

import android.content.Context;
import android.content.res.Resources;

/**
 * The skin chosen in the settings ("prefSkin": 0 default, 1 Halloween). While a skin other than
 * the default is on, resolve maps a drawable or colour id to its variant for that skin, the
 * resource of the same name with the skin's suffix ("_halloween"), and keeps the id where the app
 * has no such variant. One class for the names qm1, ThemeColors and ThemeManager.
 */
public final class ThemeConfig {
    /** Resource name suffix of each skin, by the value stored under "prefSkin". */
    public static final String[] SKIN_SUFFIXES = {"", "_halloween"};
    public static final ThemeConfig INSTANCE = new ThemeConfig();
    /** True while a skin other than the default is on. */
    public static boolean themeEnabled;
    public static int skin;

    static {
        INSTANCE.applySkin();
    }

    /** Reads the stored skin again; an unknown value counts as the default. */
    public void applySkin() {
        Context context = ContextProvider.getContext();
        skin = AppBuildConfig.enableSkin && context != null ? MiscPrefs.INSTANCE.getInt(context, "prefSkin", 0) : 0;
        if (skin < 0 || skin >= SKIN_SUFFIXES.length) {
            skin = 0;
        }
        themeEnabled = skin != 0;
    }

    public int resolve(int resId) {
        Context context = ContextProvider.getContext();
        if (!themeEnabled || context == null) {
            return resId;
        }
        Resources resources = context.getResources();
        int variant = resources.getIdentifier(resources.getResourceEntryName(resId) + SKIN_SUFFIXES[skin],
                resources.getResourceTypeName(resId), resources.getResourcePackageName(resId));
        return variant != 0 ? variant : resId;
    }

    /** The skin's variant of a drawable, as resolve gives it. */
    public int resolveDrawable(int resId) {
        return resolve(resId);
    }
}
