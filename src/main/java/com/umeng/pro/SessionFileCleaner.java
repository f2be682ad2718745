/*
 * Deletes session files tied to invalid part files, in two passes. The first pass collects the
 * session id of every file the invalid-part filter matches. The second lists the files
 * InvalidSessionFilter matches for those ids and deletes each of them.
 */
package com.umeng.pro;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class SessionFileCleaner implements Runnable {

    public final CrashlyticsCore core;

    public SessionFileCleaner(CrashlyticsCore core) {
        this.core = core;
    }

    @Override
    public void run() {
        final File[] inProgress = CrashlyticsCore.listFilesMatching(core.getFilesDir(), new CrashlyticsCore.InvalidPartFileFilter());
        final Set<String> ids = new HashSet<>();
        for (File f : inProgress) {
            String message = "Found invalid session part file: " + f;
            ids.add(CrashlyticsCore.getSessionIdFromFile(f));
        }
        // The second directory scan and the deletes are skipped when no invalid part file was
        // found.
        if (!ids.isEmpty()) {
            final File[] sessionFiles = CrashlyticsCore.listFilesMatching(core.getFilesDir(), new InvalidSessionFilter(core, ids));
            for (File sessionFile : sessionFiles) {
                String message = "Deleting invalid session file: " + sessionFile;
                sessionFile.delete();
            }
        }
    }
}
