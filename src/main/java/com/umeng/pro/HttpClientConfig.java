/*
 * Holds mutable HTTP client settings: connect and socket timeouts, plus hooks that can adjust
 * HTTPS and plain HTTP connections. Both hooks default to shared no-op instances.
 */
package com.umeng.pro;

import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

public final class HttpClientConfig extends DefaultConfig {

    public int connectTimeout = 100000;
    public int socketTimeout = 100000;

    public Consumer2<? super HttpsURLConnection, UnitValue> httpsConfigurator = NoOpHttpsConfigurator.INSTANCE;
    public Consumer2<? super HttpURLConnection, UnitValue> httpConfigurator = NoOpHttpConfigurator.INSTANCE;

}
