/*
 * Adapts an AppDirectories instance to the CacheDirectoryProvider interface by returning its
 * fields; five of the six getters return a field with a different name (cache gives baseDir,
 * backup gives configDir, data gives logDir, settings gives dataDir, log gives cacheDir), and only
 * temp matches.
 */
package com.umeng.pro;

import java.io.File;

public class CacheDirectories implements CacheDirectoryProvider {
    /**
     * Each getter reads this object's field at call time rather than a copy taken in the
     * constructor.
     */
    public final AppDirectories source;

    public CacheDirectories(AppDirectories appDirectories) {
        this.source = appDirectories;
    }

    @Override // com.umeng.pro.CacheDirectoryProvider
    public File getCacheDir() {
        return this.source.baseDir;
    }

    @Override // com.umeng.pro.CacheDirectoryProvider
    public File getBackupDir() {
        return this.source.configDir;
    }

    @Override // com.umeng.pro.CacheDirectoryProvider
    public File getDataDir() {
        return this.source.logDir;
    }

    @Override // com.umeng.pro.CacheDirectoryProvider
    public File getSettingsDir() {
        return this.source.dataDir;
    }

    @Override // com.umeng.pro.CacheDirectoryProvider
    public File getLogDir() {
        return this.source.cacheDir;
    }

    @Override // com.umeng.pro.CacheDirectoryProvider
    public File getTempDir() {
        return this.source.tempDir;
    }
}
