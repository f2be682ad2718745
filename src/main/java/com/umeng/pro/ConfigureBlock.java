/*
 * One-argument callback that fills a headers builder, first with every captured header and then
 * with the data source's services, and returns the unit value.
 */
package com.umeng.pro;

public final class ConfigureBlock extends BaseLambda implements Consumer2 {
    public final HttpHeaders $config;
    public final DataSourceBase $helper;

    public ConfigureBlock(HttpHeaders httpHeaders, DataSourceBase dataSource) {
        super(1);
        this.$config = httpHeaders;
        this.$helper = dataSource;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a HeadersBuilder or this cast throws; a null argument is rejected
        // by the check on the next line.
        ValuesBuilder receiver$0 = (HeadersBuilder) o;
        Intrinsics.checkParameterIsNotNull(receiver$0, "$receiver");

        receiver$0.appendAll(this.$config);
        receiver$0.appendAll(this.$helper.getServices());
        return UnitValue.INSTANCE;
    }
}
