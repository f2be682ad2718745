/*
 * Carries an ad placement name and a cacheable flag on top of an HttpRequest. Its nested builder
 * fills in the initial retry attempts, timeout and retry delay from the AdServiceContext, and the
 * constructor then copies the builder's fields.
 */
package com.umeng.pro;

public class AdConfig<T> extends HttpRequest {
    public String placement;
    public boolean cacheable;

    public AdConfig(AdConfigBuilder builder) {
        super(builder);
        this.placement = builder.placement;
        this.cacheable = builder.cacheable;
    }

    public static class AdConfigBuilder<T> extends HttpRequest.Builder<T> {
        public String placement;
        public boolean cacheable;

        public AdConfigBuilder(AdServiceContext context) {
            super(context);
            this.initialRetryAttempts = context.get(ConfigKeys.INITIAL_RETRY_ATTEMPTS).intValue();
            this.timeoutMillis = context.get(ConfigKeys.TIMEOUT_MILLIS).intValue();
            this.retryDelayMillis = context.get(ConfigKeys.RETRY_DELAY_MILLIS).intValue();
        }
    }

}
