/*
 * A Runnable whose run method does nothing when executed.
 */
package com.umeng.pro;

public class AppLinkRunnable implements Runnable {
    @Override
    public void run() {
    }
}
