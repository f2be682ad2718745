/*
 * Wraps one click-through redirect resolution as an IoFunction. The resolver, URL, connection
 * config and API context are captured when it is built. apply ignores its argument and returns
 * whatever resolver.resolve gives for those captured values, so the network work runs only when
 * the function is applied.
 */
package com.umeng.pro;

import com.smaato.sdk.core.framework.SomaApiContext;
import com.smaato.sdk.core.network.execution.ClickThroughUrlRedirectResolver;
import com.smaato.sdk.core.network.execution.IoFunction;

public final class ClickThroughRedirectFunction implements IoFunction {

    private final ClickThroughUrlRedirectResolver resolver;
    private final String url;
    private final ClickThroughUrlRedirectResolver.ConnectionConfig connectionConfig;
    private final SomaApiContext context;

    public ClickThroughRedirectFunction(ClickThroughUrlRedirectResolver resolver, String url, ClickThroughUrlRedirectResolver.ConnectionConfig connectionConfig, SomaApiContext context) {
        this.resolver = resolver;
        this.url = url;
        this.connectionConfig = connectionConfig;
        this.context = context;
    }

    @Override
    public final Object apply(Object obj) {
        return resolver.resolve(url, connectionConfig, context);
    }
}
