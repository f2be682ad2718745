/*
 * Acts as the default plain HTTP connection hook: it leaves the connection untouched and returns
 * the unit value. HttpClientConfig uses the shared instance.
 */
package com.umeng.pro;

import java.net.HttpURLConnection;

public final class NoOpHttpConfigurator extends BaseLambda implements Consumer2<HttpURLConnection, UnitValue> {

    public static final NoOpHttpConfigurator INSTANCE = new NoOpHttpConfigurator();

    public NoOpHttpConfigurator() {
        super(1);
    }

    @Override
    public final UnitValue invoke(HttpURLConnection $receiver) {
        return UnitValue.INSTANCE;
    }

}
