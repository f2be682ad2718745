/*
 * Runs an ad-display task and turns any Throwable it throws, Errors included, into a recorded
 * "show_ad" failure instead of letting it propagate to the caller.
 */
package com.umeng.pro;

public class AdShowRunnable implements Runnable {

    public final AdapterRequest host;
    public final Runnable task;
    public final Notification adInfo;

    public AdShowRunnable(AdapterRequest host, Runnable task, Notification adInfo) {
        this.host = host;
        this.task = task;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable e) {
            // The built message is not used.
            StringUtils.newBuilder("Failed to start displaying ad")
                    .append(adInfo).toString();
            // No listener is set here, so this call is skipped.
            AdapterRequest.Listener listener = null;
            if (listener != null) {
                listener.onAdFailed(host.requestKey,
                        "show_ad",
                        -5200);
            }
            // The failure is marked on the host request first, then sent to analytics with the ad
            // location's name and the request index.
            AdapterRequest.markFailed(host, "show_ad");
            host.adRequestHandler.analytics.track(host.adLocation.getName(),
                    "show_ad",
                    host.index
            );
        }
    }
}
