// Stand-in for fetch2's helper that names its temporary folder (not served), under the name the
// app's FetchDownloadUtils calls.
package com.umeng.pro;

import android.content.Context;

import java.io.File;

public final class PackageNames {
    private PackageNames() {
    }

    /** The folder for partial downloads, inside the app's own files. */
    public static String fromContext(Context context) {
        return new File(context.getFilesDir(), "_fetchData/temp").getAbsolutePath();
    }
}
