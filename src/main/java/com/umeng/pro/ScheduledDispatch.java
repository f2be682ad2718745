/*
 * Deferred call that, when run, asks the DNS cache to resolve the stored host for the stored
 * listener, passing the stored ttl value along unchanged.
 */
package com.umeng.pro;

public class ScheduledDispatch implements Runnable {

    /**
     * All fields are final, so each run repeats the same request.
     */
    public final DnsCache                                                        owner;
    public final String                                                          key;
    public final DnsCache.DnsCallback                                            kind;
    public final long                                                            delayMillis;

    public ScheduledDispatch(DnsCache cache, String host, DnsCache.DnsCallback listener, long ttl) {
        this.owner = cache;
        this.key = host;
        this.kind = listener;
        this.delayMillis = ttl;
    }

    @Override
    public void run() {
        owner.resolve(key, kind, delayMillis);
    }
}
