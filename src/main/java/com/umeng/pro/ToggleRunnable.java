/*
 * Runs one AppLovinAdConverter enable or disable call on the owner's handler with the stored
 * timeout, as chosen at construction.
 */
package com.umeng.pro;

public class ToggleRunnable implements Runnable {
    public final boolean enabled;
    public final ToggleOwner owner;
    public final long timeout;

    public ToggleRunnable(ToggleOwner owner, boolean enabled, long timeout) {
        this.owner = owner;
        this.enabled = enabled;
        this.timeout = timeout;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The choice is fixed when the runnable is built, so posting it again repeats the same
        // action.
        if (this.enabled) {
            AppLovinAdConverter.enable(this.owner.handler, this.timeout, null);
        } else {
            AppLovinAdConverter.disable(this.owner.handler, this.timeout, null);
        }
    }
}
