/*
 * Immutable TXT record value. data and ttl are fixed at construction, null data is rejected, and
 * equality and hashing use only those two fields.
 */
package com.umeng.pro;

import com.smaato.sdk.dns.TxtRecord;

/**
 * Represents TXT record data
 */
public final class TxtRecordValue extends TxtRecord {

    public TxtRecordValue(final String data, final int ttl) {
        if (data == null) {
            throw new NullPointerException("Null data");
        }
        this.data = data;
        this.ttl = ttl;
    }

    public final String data;

    @Override
    public final String data() {
        return data;
    }

    public final int ttl;

    @Override
    public final int ttl() {
        return ttl;
    }

    @Override
    public final String toString() {
        return "TxtRecord{" + "data="
                + data + ", ttl=" + ttl
                + "}";
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Any TxtRecord is accepted and compared through data() and ttl(), so this object equals
        // any TxtRecord reporting the same data and ttl.
        if (o instanceof TxtRecord) {
            final TxtRecord that = (TxtRecord) o;
            return (this.data.equals(that.data())) && (this.ttl == that.ttl());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With data hash d, h = ((1000003 ^ d) * 1000003) ^ ttl, using wrapping int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= data.hashCode();
        h *= 1000003;
        h ^= ttl;
        return h;
    }

}
