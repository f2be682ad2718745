/*
 * Supplies a stored file to Crashlytics as a gzip-compressed FilesPayload entry. getStream opens
 * the file only when it exists and is a regular file. getFile drains that stream through a
 * GZIPOutputStream into memory and labels the result with filename, while getName reports the
 * separate identifier instead.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

public class CrashlyticsFilePayload implements CrashReportFileSource {
    @NonNull
    public final String filename;
    @NonNull
    public final String identifier;
    @NonNull
    public final File file;

    public CrashlyticsFilePayload(@NonNull String filename, @NonNull String identifier, @NonNull File file) {
        this.filename = filename;
        this.identifier = identifier;
        this.file = file;
    }

    @Override
    @Nullable
    public CrashlyticsReport.FilesPayload.File getFile() {
        // An 8192-byte chunk, so each read passes at most 8192 bytes to the gzip stream; a
        // 20000-byte file takes three reads of 8192, 8192 and 3616 bytes.
        byte[] buffer = new byte[8192];
        byte[] toByteArray = null;
        // Gzip the whole stream; any I/O failure yields no payload
        try (InputStream inputStream = getStream();
             ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
             GZIPOutputStream gzipStream = new GZIPOutputStream(byteStream)) {
            // A null stream from a missing file, a directory or a failed open leaves toByteArray
            // null, so getFile returns null rather than an empty archive; try-with-resources skips
            // closing a null resource.
            if (inputStream != null) {
                int read;
                while ((read = inputStream.read(buffer)) > 0) {
                    gzipStream.write(buffer, 0, read);
                }
                // finish must run before toByteArray so the gzip trailer is in the captured bytes;
                // the streams are closed only after the block, too late to add it.
                gzipStream.finish();
                toByteArray = byteStream.toByteArray();
            }
        } catch (IOException e) {
            toByteArray = null;
        }
        return toByteArray != null ? CrashlyticsReport.FilesPayload.File.builder()
                .setContents(toByteArray)
                .setFilename(this.filename)
                .build() : null;
    }

    @Override
    @NonNull
    public String getName() {
        return this.identifier;
    }

    @Override
    @Nullable
    public InputStream getStream() {
        if (this.file.exists() && this.file.isFile()) {
            try {
                return new FileInputStream(this.file);
            } catch (FileNotFoundException e) {
                return null;
            }
        } else {
            return null;
        }
    }
}
