/*
 * TimeSource backed by the system wall clock, in milliseconds since the epoch.
 */
package com.umeng.pro;

public class SystemTimeProvider implements TimeSource {
    @Override // com.umeng.pro.TimeSource
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
