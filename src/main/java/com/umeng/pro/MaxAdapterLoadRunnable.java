/*
 * Runs an adapter's load step for an AdapterRequest and turns any Throwable from it into a load_ad
 * adapter error with code -1, a failure report and a tracked event. Whether or not loading failed,
 * it then schedules a mediation timeout task from the ad unit's timeout, unless the request has
 * been cancelled.
 */
package com.umeng.pro;

import com.applovin.mediation.adapter.MaxAdapterError;

public class MaxAdapterLoadRunnable implements Runnable
{
    public final Runnable         loader;
    public final Notification     notification;
    public final AdapterRequest   request;

    public MaxAdapterLoadRunnable(AdapterRequest request, Runnable loader, Notification notification)
    {
        this.request = request;
        this.loader = loader;
        this.notification = notification;
    }

    @Override
    public void run()
    {
        // Catching Throwable keeps any failure in loader from escaping run, so the timeout step
        // below still runs.
        try
        {
            loader.run();
        }
        catch (Throwable th)
        {
            StringBuilderFactory.newBuilder("Failed start loading ")
                    .append(notification).toString();

            request.listener.onAdapterError("load_ad", new MaxAdapterError(-1));
            AdapterRequest.reportFailure(request, "load_ad");
            request.serviceContext.eventTracker.trackEvent(request.adUnit.getId(),
                    "load_ad", request.requestId
            );
        }

        // A failed load also reaches this check, so a timeout can still be scheduled after the
        // error was reported.
        if (!request.cancelled.get())
        {
            long timeoutPeriodMillis = request.adUnit.getTimeoutMs();
            // A timeout of 0 or less skips scheduling; for example, 10000 schedules the
            // TimeoutTask to run 10000 ms later.
            if (timeoutPeriodMillis > 0)
            {
                StringBuilderFactory.newBuilder("Setting timeout ", timeoutPeriodMillis, "ms. for ")
                        .append(notification).toString();
                request.logger.certain();

                request.serviceContext.scheduler.schedule(request.new TimeoutTask(null),
                        Timing.Kind.MEDIATION_TIMEOUT, timeoutPeriodMillis, false
                );
            }
            else
            {
                StringBuilderFactory.newBuilder("Negative timeout set for ")
                        .append(notification)
                        .append(", not scheduling a timeout").toString();
                request.logger.certain();
            }
        }
    }
}
