/*
 * Task that, when executed, writes an HTTP/2 ping frame on its connection using the reply flag,
 * two payload ints and ping tracker captured at construction.
 */
package com.umeng.pro;

import java.io.IOException;

public class AsyncRequest extends RequestTemplate {
    public final boolean reply;
    public final int payload1;
    public final int payload2;
    public final Http2Connection connection;
    public final PingTracker ping;

    public AsyncRequest(Http2Connection connection, String format, Object[] args, boolean reply, int payload1, int payload2, PingTracker ping) {
        super(format, args);
        this.connection = connection;
        this.reply = reply;
        this.payload1 = payload1;
        this.payload2 = payload2;
        this.ping = ping;
    }

    @Override // com.umeng.pro.RequestTemplate
    public void execute() {
        // An IOException from the write is dropped, so a failed ping leaves no trace here.
        try {
            this.connection.writePing(this.reply, this.payload1, this.payload2, this.ping);
        } catch (IOException ignored) {
        }
    }
}
