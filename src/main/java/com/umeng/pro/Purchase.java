package com.umeng.pro;

/**
 * A purchase as the billing stack and the iab_info table keep it. purchaseState is 1 when the
 * product is paid for, 0 otherwise.
 */
public final class Purchase {
    public final String sku;
    public final String purchaseToken;
    public final boolean autoRenewing;
    public final int purchaseState;

    public Purchase(String sku, String purchaseToken, boolean autoRenewing, int purchaseState) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.autoRenewing = autoRenewing;
        this.purchaseState = purchaseState;
    }

    @Override
    public String toString() {
        return "Purchase(sku=" + sku + ", purchaseToken=" + purchaseToken + ", autoRenewing=" + autoRenewing
                + ", purchaseState=" + purchaseState + ")";
    }
}
