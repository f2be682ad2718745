/*
 * Base for stores that share one short string between processes through a file under the external
 * storage directory, guarded by a file lock. readOrWriteCache returns a valid value already in the
 * file; otherwise it writes the given default and returns that default. Subclasses supply parse.
 */
package com.umeng.pro;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LockedFileStore {
    public boolean locked = false;
    public boolean readable;
    public boolean writable;
    public boolean exclusive;

    public LockedFileStore(boolean readable, boolean writable, boolean exclusive) {
        this.readable = readable;
        this.writable = writable;
        this.exclusive = exclusive;
    }

    public abstract boolean parse(JSONObject json) throws JSONException;

    public String readOrWriteCache(String fileName, String defaultValue) {
        // Without mounted external storage nothing is read or written, and the default comes back
        // unchanged.
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            return defaultValue;
        }
        String dirPath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.snssdk.api.embed/cache";
        String filePath = PackBuilder.concat(dirPath, "/", fileName);
        RandomAccessFile randomAccessFile = null;
        FileLock fileLock = null;
        try {
            File dir = new File(dirPath);
            // A directory that cannot be created also falls back to the default.
            if (!dir.exists() && !dir.mkdirs()) {
                return defaultValue;
            }
            File file = new File(filePath);
            // Mode rwd creates the file if it is missing and writes content updates synchronously
            // to the device.
            randomAccessFile = new RandomAccessFile(file, "rwd");
            // The blocking channel lock is held across both the read and the write, so another
            // process using the same lock cannot interleave; finally releases it.
            fileLock = randomAccessFile.getChannel().lock();
            // a valid value already stored in the shared file wins over the given one
            if (file.isFile()) {
                // Reading at most 129 bytes and accepting only 1 to 128 means an empty file, or
                // one of 129 bytes or more, counts as holding no valid value and is overwritten.
                byte[] bArr = new byte[129];
                int read = randomAccessFile.read(bArr, 0, 129);
                if (read > 0 && read < 129) {
                    String cached = new String(bArr, 0, read, "UTF-8");
                    if (CacheValues.isValid(cached)) {
                        return cached;
                    }
                }
            }
            // defaultValue must be non-null once this point is reached; it is stored as UTF-8.
            byte[] bytes = defaultValue.getBytes("UTF-8");
            // setLength(0) also moves the file pointer back to 0 after the read above, so the
            // default is written from the start.
            randomAccessFile.setLength(0L);
            randomAccessFile.write(bytes);
            return defaultValue;
        } catch (IOException e) {
            // On API 23 and later, an I/O error while read-storage permission is not granted is
            // rethrown wrapped in a SecurityException; any other I/O error returns the default.
            if (Build.VERSION.SDK_INT >= 23
                    && EmbedSdk.getInstance().context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
                throw new SecurityException(e);
            }
            return defaultValue;
        } finally {
            // The lock is released before the file is closed; errors in either step are ignored so
            // the chosen return value stands.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (Exception unused) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Exception unused) {
                }
            }
        }
    }

    /**
     * Leaves exclusive false.
     */
    public LockedFileStore(boolean readable, boolean writable) {
        this.readable = readable;
        this.writable = writable;
        this.exclusive = false;
    }
}
