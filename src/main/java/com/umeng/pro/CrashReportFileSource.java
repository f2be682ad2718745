/*
 * Contract for one named item in a Crashlytics report: a required name, plus an optional payload
 * file and an optional input stream, either of which may be null.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.InputStream;

public interface CrashReportFileSource {
    @Nullable
    CrashlyticsReport.FilesPayload.File getFile();

    @NonNull
    String getName();

    @Nullable
    InputStream getStream();
}
