// Stand-in for fetch2's HTTP downloader (not served), under the name the app's FetchDownloadUtils
// passes on: reads a URL with HttpURLConnection into a file, reporting the bytes as they come.
package com.umeng.pro;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

public class FetchDownloader {
    /** Told of the bytes written so far and the total (-1 while unknown). */
    public interface Progress {
        void onBytes(long written, long total);
    }

    /** Thrown for an answer other than 2xx. */
    public static final class HttpStatusException extends IOException {
        public final int code;

        public HttpStatusException(int code, String url) {
            super("HTTP " + code + " for " + url);
            this.code = code;
        }
    }

    public int connectTimeoutMillis = 20000;
    public int readTimeoutMillis = 20000;

    /**
     * Writes the body of url to target and returns its length. Stops early, leaving target
     * incomplete, once cancelled is set.
     */
    public long download(String url, File target, Progress progress, AtomicBoolean cancelled)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(connectTimeoutMillis);
        connection.setReadTimeout(readTimeoutMillis);
        connection.setInstanceFollowRedirects(true);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new HttpStatusException(code, url);
            }
            long total = connection.getContentLengthLong();
            long written = 0;
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while (!cancelled.get() && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    written += n;
                    progress.onBytes(written, total);
                }
            }
            return written;
        } finally {
            connection.disconnect();
        }
    }
}
