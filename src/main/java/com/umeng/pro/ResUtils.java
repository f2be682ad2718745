package com.umeng.pro;

import android.content.Context;

/** Strings looked up by resource name, as the ad unit ids are. */
public final class ResUtils {
    public static String getString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
