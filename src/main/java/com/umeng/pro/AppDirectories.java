/*
 * Holds seven File locations as public final fields, copied one for one from a Builder whose
 * fields are public and assigned directly. Nothing checks the values, so any Builder field left
 * unset becomes null here.
 */
package com.umeng.pro;

import java.io.File;

public final class AppDirectories {

    public final File rootDir;
    public final File cacheDir;
    public final File dataDir;
    public final File configDir;
    public final File baseDir;
    public final File logDir;
    public final File tempDir;

    private AppDirectories(Builder builder) {
        this.rootDir = builder.rootDir;
        this.cacheDir = builder.cacheDir;
        this.dataDir = builder.dataDir;
        this.configDir = builder.configDir;
        this.baseDir = builder.baseDir;
        this.logDir = builder.logDir;
        this.tempDir = builder.tempDir;
    }

    /**
     * Plain mutable field holder; its values are read only by the private AppDirectories
     * constructor.
     */
    public static final class Builder {
        public File rootDir;
        public File cacheDir;
        public File dataDir;
        public File configDir;
        public File baseDir;
        public File logDir;
        public File tempDir;
    }
}
