/*
 * A stateless component factory, shared through INSTANCE. It fetches a config provider, a context
 * and app settings from the container and passes them to ServiceFactory.create.
 */
package com.umeng.pro;

import android.content.Context;

public final class ServiceRegistrar implements ComponentFactory {
    public static final ComponentFactory INSTANCE = new ServiceRegistrar();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return ServiceFactory.create((ConfigProvider) componentContainer.get(ConfigProvider.class), (Context) componentContainer.get(Context.class), (AppSettings) componentContainer.get(AppSettings.class));
    }
}
