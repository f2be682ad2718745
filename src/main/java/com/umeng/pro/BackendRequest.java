/*
 * Value object pairing an Iterable of TransportEvent with an extras byte array; equals and
 * hashCode treat the array by content through Arrays, while events equality relies on the
 * Iterable's own equals.
 */
package com.umeng.pro;

import java.util.Arrays;

public final class BackendRequest extends BackendRequestBase {

    public final Iterable<TransportEvent> events;
    public final byte[] extras;

    public BackendRequest(Iterable events, byte[] extras) {
        this.events = events;
        this.extras = extras;
    }

    @Override
    public String toString() {
        return "BackendRequest{"
                + "events=" + events
                + ", extras=" + Arrays.toString(extras)
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BackendRequest) {
            BackendRequest that = (BackendRequest) o;
            return (this.events.equals(that.events))
                    && (Arrays.equals(this.extras, that.extras));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is XORed in after multiplying by 1000003; a null events throws
        // NullPointerException here and in equals, while a null extras hashes to 0.
        int h = 1;
        h *= 1000003;
        h ^= events.hashCode();
        h *= 1000003;
        h ^= Arrays.hashCode(extras);
        return h;
    }

}
