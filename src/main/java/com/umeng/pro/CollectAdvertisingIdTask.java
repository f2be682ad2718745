/*
 * Task named TaskCollectAdvertisingId that reads advertising info from the service context's
 * device info and stores it in AdvertisingData's shared cache.
 */
package com.umeng.pro;

public class CollectAdvertisingIdTask extends Task2 {
    public final TaskCallback callback;

    public CollectAdvertisingIdTask(AdServiceContext serviceContext, TaskCallback callback) {
        super("TaskCollectAdvertisingId", serviceContext, true);
        this.callback = callback;
    }

    @Override
    public void run() {
        // Whatever getAdvertisingInfo returns overwrites the cached value.
        AdvertisingData.Info info = serviceContext.deviceInfo.getAdvertisingInfo();
        AdvertisingData.cachedAdvertisingInfo.set(info);
    }

    public interface TaskCallback {
    }
}
