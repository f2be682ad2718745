package com.umeng.pro;

public final class ServiceLocator {
    public static final DatabaseRepository DEFAULT_CONFIG = new DatabaseRepository();
    public static final BannersRemoteSource primaryService;
    public static final BannersRepository secondaryService;
    public static final BannersHolder loaderService;

    static {
        SessionChannel sessionChannel = NetworkModule.sessionChannelLazy.getValue();
        primaryService = new BannersRemoteSource(sessionChannel);

        secondaryService = new BannersRepositoryImpl(primaryService, DEFAULT_CONFIG);
        loaderService = new BannersHolder(secondaryService);
    }

    public static final ServiceLocator NONE = null;
}
