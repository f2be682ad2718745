package com.umeng.pro;

import com.norsalix.art.PaintingApplication;

/**
 * The service that PaintingApplication makes lazily (serviceLazy) in the block that its onCreate
 * posts. The first commit holds no caller of its members, so it only keeps the application.
 */
public final class DeferredAppService {
    public final PaintingApplication application;

    public DeferredAppService(PaintingApplication application) {
        this.application = application;
    }
}
