package com.umeng.pro;

import android.content.Context;

import java.io.File;

/**
 * App storage paths.
 */
public final class CacheDirUtils {
    private CacheDirUtils() {
    }

    /**
     * The folder of this name under the app's cache folder, made when missing.
     */
    public static File getCacheSubDir(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
