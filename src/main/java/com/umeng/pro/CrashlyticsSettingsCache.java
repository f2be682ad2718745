/*
 * Reads cached settings JSON from the file com.crashlytics.settings.json in the directory given by
 * CrashlyticsFiles, returning null when the file is absent or when reading or parsing fails.
 */
package com.umeng.pro;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

public class CrashlyticsSettingsCache {
    public final Context context;

    public CrashlyticsSettingsCache(Context context) {
        this.context = context;
    }

    public JSONObject loadSettingsJson() {
        JSONObject settings;
        FileInputStream fileInputStream = null;
        try {
            File file = new File(new CrashlyticsFiles(this.context).getFilesDir(), "com.crashlytics.settings.json");
            if (file.exists()) {
                fileInputStream = new FileInputStream(file);
                settings = new JSONObject(CrashlyticsUtils.streamToString(fileInputStream));
            } else {
                settings = null;
            }
            return settings;
        } catch (Exception e) {
            // Any failure, including malformed JSON, ends as a null result.
            CrashlyticsLogger.DEFAULT.isLoggable(6);
            return null;
        } finally {
            // Runs on every path; the stream is still null when the file did not exist.
            CrashlyticsUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
        }
    }
}
