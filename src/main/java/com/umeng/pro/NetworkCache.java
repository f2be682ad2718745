/*
 * Caches network responses as files in a lottie_network_cache folder under the app's cache
 * directory. writeToCacheFile copies a stream into a file named by createCacheFileName with the
 * temp flag set. getCacheDir makes sure the folder exists on each call. Only the application
 * context is held.
 */
package com.umeng.pro;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class NetworkCache {
    public final Context appContext;
    
    public NetworkCache(final Context context) {
        this.appContext = context.getApplicationContext();
    }
    
    /**
     * Closes the output stream and then the input stream even when a read or write throws; the
     * returned file carries the .temp name.
     */
    public File writeToCacheFile(final String url, final InputStream inputStream, final CacheFileFormat format) throws IOException {
        final String cacheFileName = createCacheFileName(url, format, true);
        final File file = new File(this.getCacheDir(), cacheFileName);
        try {
            final OutputStream outputStream = new FileOutputStream(file);
            try {
                final byte[] buffer = new byte[1024];
                while (true) {
                    final int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            }
            finally {
                outputStream.close();
            }
        }
        finally {
            inputStream.close();
        }
        return file;
    }
    
    public final File getCacheDir() {
        final File file = new File(this.appContext.getCacheDir(), "lottie_network_cache");
        // A plain file sitting at the folder's path is deleted first so mkdirs can create the
        // directory there.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
    
    public static String createCacheFileName(final String url, final CacheFileFormat format, final boolean isTemp) {
        final StringBuilder name = StringUtils.builder("lottie_cache_");
        name.append(url.replaceAll("\\W+", ""));
        String str;
        if (isTemp) {
            if (format == null) {
                throw null;
            }
            str = StringUtils.builder(".temp").append(format.suffix).toString();
        }
        else {
            str = format.suffix;
        }
        name.append(str);
        return name.toString();
    }
}
