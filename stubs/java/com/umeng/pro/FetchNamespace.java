// Stand-in for fetch2's storage resolver (not served), under the name the app's FetchDownloadUtils
// builds it with: the folder where the Fetch stand-in keeps a file while it is downloaded.
package com.umeng.pro;

import android.content.Context;

import java.io.File;

public final class FetchNamespace {
    public final Context context;
    public final String tempDir;

    public FetchNamespace(Context context, String tempDir) {
        this.context = context;
        this.tempDir = tempDir;
    }

    /** The partial file of the download with this id. */
    public File tempFile(int id) {
        File dir = new File(tempDir);
        dir.mkdirs();
        return new File(dir, id + ".part");
    }
}
