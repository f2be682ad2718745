/*
 * Makes a one-time call on anet.channel.monitor.b, guarded by the started flag.
 */
package com.umeng.pro;

import java.util.concurrent.atomic.AtomicBoolean;

public class MonitorStarter {
    public static AtomicBoolean started = new AtomicBoolean(false);

    public static synchronized void start() {
        // Only the call that flips the flag from false to true makes the call; later calls return
        // without doing anything.
        if (started.compareAndSet(false, true)) {
            anet.channel.monitor.b.a().d();
        }
    }
}
