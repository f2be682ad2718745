/*
 * Provides two contentType helpers, one over headers still being built and one over finished
 * header values; each looks up Content-Type and parses it, returning null when the header is
 * absent.
 */
package com.umeng.pro;

public final class HttpContentTypeKt {
    public static final ContentTypeHeader contentType(HeadersBuilderSource receiver) {
        Intrinsics.d(receiver, "$this$contentType");
        HeadersBuilder headers = receiver.getHeaders();
        HopByHopHeaders companion = HopByHopHeaders.Companion;
        String value = headers.a("Content-Type");
        return value != null ? ContentTypeHeader.Companion.parse(value) : null;
    }

    public static final ContentTypeHeader contentType(HeadersSource receiver) {
        Intrinsics.d(receiver, "$this$contentType");
        HeaderValues headers = receiver.getHeaders();
        HopByHopHeaders companion = HopByHopHeaders.Companion;
        String value = headers.get("Content-Type");
        return value != null ? ContentTypeHeader.Companion.parse(value) : null;
    }
}
