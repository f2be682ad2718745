/*
 * Response body made of an InputStream and a length, both fixed at construction. It compares and
 * hashes by those two values and can equal any ResponseBody whose source() and contentLength()
 * match.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

import java.io.InputStream;

public final class HttpBody extends ResponseBody {
    public final long length;
    public final InputStream stream;

    public HttpBody(InputStream stream2, long length2, byte b) {
        this.stream = stream2;
        this.length = length2;
    }

    @Override
    public final long contentLength() {
        return this.length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ResponseBody) {
            ResponseBody responseBody = (ResponseBody) obj;
            if (!this.stream.equals(responseBody.source()) || this.length != responseBody.contentLength()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.length;
        // The stream hash is XORed with 1000003 and multiplied by 1000003, then the length, folded
        // to 32 bits by XOR-ing its high and low halves, is XORed in; length 5 folds to 5.
        return ((((this.stream.hashCode() ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))));
    }

    @Override
    @NonNull
    public final InputStream source() {
        return this.stream;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HttpBody{source=");
        sb.append(this.stream);
        sb.append(", contentLength=");
        return StringBuilderFactory.build(sb, this.length, "}");
    }
}
