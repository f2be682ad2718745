package com.umeng.pro;

/**
 * Logging sink that can be switched on and off; warnings and errors also take a throwable.
 */
public interface Logger2 {
    void setEnabled(boolean enabled);

    void logDebug(String message);

    void logInfo(String message);

    void logWarning(String message,Throwable throwable);

    void logError(String message,Throwable throwable);
}
