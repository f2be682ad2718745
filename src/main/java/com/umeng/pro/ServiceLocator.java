/*
 * Builds the banner services once, when the class is initialized. An HTTP engine feeds the remote
 * source. The remote source and the database repository together back the repository, which the
 * holder then wraps.
 */
package com.umeng.pro;

import io.ktor.client.engine.HttpClientEngine;

public final class ServiceLocator {
    public static final DatabaseRepository DEFAULT_CONFIG = new DatabaseRepository();
    public static final BannersRemoteSource primaryService;
    public static final BannersRepository secondaryService;
    public static final BannersHolder loaderService;

    static {
        // getValue obtains the engine from the lazy holder, so initializing this class also
        // initializes that engine.
        HttpClientEngine sessionChannel = NetworkModule.sessionChannelLazy.getValue();
        primaryService = new BannersRemoteSource(sessionChannel);

        secondaryService = new BannersRepositoryImpl(primaryService, DEFAULT_CONFIG);
        loaderService = new BannersHolder(secondaryService);
    }

    public static final ServiceLocator NONE = null;
}
