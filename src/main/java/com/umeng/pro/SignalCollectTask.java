/*
 * Runnable that asks the owning session's host signal collector to collect one signal, passing the
 * session's placement and extras together with the supplied callback.
 */
package com.umeng.pro;

public class SignalCollectTask implements Runnable {
    public final SignalSession owner;
    public final SignalInfo signal;

    public final SignalCollector.Callback callback;

    public SignalCollectTask(SignalSession owner, SignalInfo signal, SignalCollector.Callback callback) {
        this.owner = owner;
        this.signal = signal;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.host.signalCollector.collectSignal(owner.placement, signal, owner.extras, callback);
    }
}
