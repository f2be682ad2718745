/*
 * Immutable response value whose getters return the request, numeric id and body it was
 * constructed with.
 */
package com.umeng.pro;

public final class ResponseData extends BaseResponse2 {
    public final HttpRequest2 request;
    public final long id;
    public final lo body;

    public ResponseData(HttpRequest2 httpRequest2, long j, lo body) {
        super();
        this.request = httpRequest2;
        this.id = j;
        this.body = body;
    }

    @Override
    public HttpRequest2 getRequest() {
        return this.request;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public lo getBody() {
        return this.body;
    }
}
