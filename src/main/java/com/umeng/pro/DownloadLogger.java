package com.umeng.pro;

/**
 * Logging sink that can be switched on and off; debug and error messages also take a throwable.
 */
public interface DownloadLogger {
    void setEnabled(boolean enabled);

    void d(String message);

    void e(String message);

    void d(String message,Throwable throwable);

    void e(String message,Throwable throwable);
}
