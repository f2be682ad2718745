/*
 * Accepts only files whose whole name is "cpu" followed by exactly one digit, such as cpu0 or
 * cpu9; cpu10 is rejected.
 */
package com.umeng.pro;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class CpuDirFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        pm4.d(file, "pathname");
        return Pattern.matches("cpu[0-9]", file.getName());
    }
}
