package com.umeng.pro;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File helpers of PaintingTaskLoader: a task's config read whole, its content zip unpacked into the
 * task's content folder, and a bundled content zip copied out of the assets.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static String readText(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    /** Unpacks every entry of the zip under destDir; false when the zip cannot be read. */
    public static boolean unzip(String zipPath, String destDir) {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            File root = new File(destDir).getCanonicalFile();
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(destDir, entry.getName());
                String path = out.getCanonicalPath();
                if (!path.equals(root.getPath()) && !path.startsWith(root.getPath() + File.separator)) {
                    throw new IOException("Zip entry outside destination: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    File parent = out.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    copy(zip, out);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void copyToFile(InputStream inputStream, File file) throws IOException {
        copy(inputStream, file);
    }

    private static void copy(InputStream in, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
