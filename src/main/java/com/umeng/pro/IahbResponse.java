/*
 * Immutable value pairing a bid id with its Bid, compared and hashed on both fields together.
 */
package com.umeng.pro;

public final class IahbResponse extends AutoValueAnnotated {

    /**
     * {@inheritDoc}
     * <p>
     * 由 bidId 和 bid 共同计算哈希值
     */
    @Override
    public final int hashCode() {
        // Multiplies by 1000003 and xors in bidId, then bid; both must be non-null or hashCode
        // throws.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= bidId.hashCode();
        h$ *= 1000003;
        h$ ^= bid.hashCode();
        return h$;
    }

    /**
     * {@inheritDoc}
     * <p>
     * 利用bidId、bid 共同做判等
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // The class is final, so instanceof only matches IahbResponse itself and equality stays
        // symmetric.
        if (other instanceof IahbResponse) {
            IahbResponse that = (IahbResponse) other;
            return this.bidId.equals(that.bidId)
                    && this.bid.equals(that.bid);
        }
        return false;
    } 

    @Override
    public final String toString() {
        return "IahbResponse{"
                + "bidId=" + bidId + ", "
                + "bid=" + bid
                + "}";
    }

    public final String bidId;
    public final Bid bid;

    /**
     * The marker byte is ignored; only bidId and bid are stored.
     */
    public IahbResponse(String bidId, Bid bid, byte marker) {
        this.bidId = bidId;
        this.bid = bid;
    }

}
