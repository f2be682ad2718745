/*
 * Adapts SessionFileMatcher to FilenameFilter, accepting entries whose name matches the stored
 * file name. The directory argument is not consulted.
 */
package com.umeng.pro;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    public final String fileName;

    public FileNameFilter(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public boolean accept(File dir, String name) {
        return SessionFileMatcher.matches(fileName, name);
    }
}
