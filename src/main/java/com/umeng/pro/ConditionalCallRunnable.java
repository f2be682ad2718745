/*
 * Deferred task that passes the owner's target and the captured timestamp to the converter. The
 * flag chooses the enabled or the disabled conversion, and the third argument is always null.
 */
package com.umeng.pro;

public class ConditionalCallRunnable implements Runnable {
    public final Refreshable owner;
    public final boolean flag;
    public final long timestamp;

    public ConditionalCallRunnable(Refreshable refreshable, boolean flag, long timestamp) {
        this.owner = refreshable;
        this.flag = flag;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.flag) {
            AppLovinAdConverter.convertEnabled(this.owner.target, this.timestamp, null);
        } else {
            AppLovinAdConverter.convertDisabled(this.owner.target, this.timestamp, null);
        }
    }
}
