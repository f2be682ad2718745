/*
 * Maps a store product id to the reward it grants, as a Merchandise built from an amount, a grant
 * mode and two fixed further arguments; a null or unknown id gives null.
 */
package com.umeng.pro;

import com.norsalix.art.activity.Merchandise;

public final class MerchandiseCatalog {
    /**
     * Matching is exact and case-sensitive because a String switch compares with equals, so
     * "3.99USD.1000coins" falls to default and returns null.
     */
    public static final Merchandise getMerchandise(String productId) {
        // Null has to be rejected first because switching on a null String throws
        // NullPointerException.
        if (productId == null) {
            return null;
        }
        switch (productId) {
            case "0.99usd.100diamonds":
                // One-shot products carry their count directly as the amount; for example,
                // "1.99usd.400coins" gives 400 with ONE_SHOT.
                return new Merchandise(100, GrantMode.ONE_SHOT, false, 4);
            case "1.99usd.12hints":
                return new Merchandise(12, GrantMode.ONE_SHOT, false, 4);
            case "1.99usd.300diamonds":
                return new Merchandise(300, GrantMode.ONE_SHOT, false, 4);
            case "1.99usd.400coins":
                return new Merchandise(400, GrantMode.ONE_SHOT, false, 4);
            case "2.99usd.600diamonds.20hints":
                return new Merchandise(600, GrantMode.ONE_SHOT, false, 4);
            case "3.99usd.1000coins":
                return new Merchandise(1000, GrantMode.ONE_SHOT, false, 4);
            case "3.99usd.800diamonds":
                return new Merchandise(800, GrantMode.ONE_SHOT, false, 4);
            case "3.99usd.unlimitedhints":
                // Unlimited-hint products use Integer.MAX_VALUE as the amount together with
                // GRANT_ALL.
                return new Merchandise(Integer.MAX_VALUE, GrantMode.GRANT_ALL, false, 4);
            case "4.99usd.week":
                // Periodic products take their amount from HintRewardManager limits rather than a
                // literal count.
                return new Merchandise(HintRewardManager.MAX_PERIODIC_HINT_COUNT, GrantMode.PERIODICALLY, false, 4);
            case "5.99usd.2000coins":
                return new Merchandise(2000, GrantMode.ONE_SHOT, false, 4);
            case "5.99usd.50hints":
                return new Merchandise(50, GrantMode.ONE_SHOT, false, 4);
            case "5.99usd_month_discount":
                return new Merchandise(HintRewardManager.MAX_HINT_COUNT, GrantMode.PERIODICALLY, false, 4);
            case "6.99usd.remove.ads":
                return new Merchandise(0, GrantMode.ONE_SHOT, false, 4);
            // Stacked case labels share one result, so both ids here give the same periodic
            // Merchandise.
            case "9.99usd.month.discount":
            case "12.99usd.month":
                return new Merchandise(HintRewardManager.MAX_HINT_COUNT, GrantMode.PERIODICALLY, false, 4);
            case "9.99usd.unlimitedhints":
            case "29.99usd.unlimitedhints":
                return new Merchandise(Integer.MAX_VALUE, GrantMode.GRANT_ALL, false, 4);
            case "9.99usd_year_discount":
            case "59.99usd.year.discount":
            case "89.99usd.year":
                return new Merchandise(0, GrantMode.GRANT_ALL, false, 4);
            default:
                return null;
        }
    }
}
