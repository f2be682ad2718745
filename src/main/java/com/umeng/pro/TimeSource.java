package com.umeng.pro;

/**
 * Supplies the current time in milliseconds; ServiceFactory passes one to EventUploader.
 */
public interface TimeSource {
    long currentTimeMillis();
}
