/*
 * For the session id from reportSource.a(), writes the session's user id to a "user" file in the
 * session directory and the user metadata as text to a per-session file from sj0. It does nothing
 * when there is no session id. Failures while writing either file go to eh0.c.a and are not
 * rethrown, so call returns null.
 */
package com.umeng.pro;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.concurrent.Callable;

public class UserMetadataWriter implements Callable<Void> {
    public final pi0 reportSource;
    public final yj0 userMetadata;

    public UserMetadataWriter(pi0 reportSource, yj0 userMetadata) {
        this.reportSource = reportSource;
        this.userMetadata = userMetadata;
    }

    @Override // java.util.concurrent.Callable
    public Void call() throws Exception {
        String sessionId = this.reportSource.a();
        if (sessionId == null) {
            return null;
        }
        wj0 sessionState = this.reportSource.t;
        // The dash-free id is used only for the session directory lookup and the log message; the
        // metadata file is looked up with the original id.
        String replaceAll = sessionId.replaceAll("-", "");
        String userId = sessionState.e.a;
        // With no user id, the user file is skipped, but the metadata file is still written.
        if (userId != null) {
            File sessionDir = sessionState.b.b(replaceAll);
            try {
                qk0.b(new File(sessionDir, "user"), userId);
            } catch (IOException e) {
                eh0.c.a("Could not persist user ID for session " + replaceAll, e);
            }
        }
        sj0 userStore = new sj0(this.reportSource.c());
        File userFile = userStore.b(sessionId);
        Writer writer = null;
        try {
            String metadataJson = new rj0(this.userMetadata).toString();
            // The character set comes from sj0.b, and the stream replaces any existing content of
            // userFile.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(userFile), sj0.b));
            writer.write(metadataJson);
            writer.flush();
        } catch (Exception e) {
            eh0.c.a(6);
        } finally {
            // writer is still null here if building the JSON or opening the file failed; ai0.a
            // receives it in every case.
            ai0.a((Closeable) writer, "Failed to close user metadata file.");
        }
        return null;
    }
}
