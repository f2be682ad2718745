/*
 * Abstract HTTP response whose toString shows the request URL, reached through the call returned
 * by a(), followed by the value of f().
 */
package com.umeng.pro;

public abstract class HttpResponse implements HeadersSource, ResponseScope {
    public abstract HttpCall a();

    public abstract ByteReadChannelBase c();

    public abstract GmtDate d();

    public abstract GmtDate e();

    public abstract ResponseStatus f();

    public abstract ProtocolVersion g();

    @Override
    public String toString() {
        Intrinsics.d(this, "$this$request");
        return "HttpResponse[" + a().getRequest().getUrl() + ", " + f() + "]";
    }
}
