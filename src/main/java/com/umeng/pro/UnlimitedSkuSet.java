package com.umeng.pro;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The subscription product ids, and the ids of the products that the user owns for good
 * (subscriptions, unlimited hints, remove ads), which IabInfoObserver adds as iab_info rows show
 * them paid.
 */
public final class UnlimitedSkuSet {
    public static final UnlimitedSkuSet INSTANCE = new UnlimitedSkuSet();

    private static final List<String> SUBSCRIPTION_SKUS = Collections.unmodifiableList(Arrays.asList(
            "4.99usd.week", "12.99usd.month", "89.99usd.year", "59.99usd.year.discount", "9.99usd.month.discount",
            "5.99usd_month_discount", "9.99usd_year_discount"));

    public static final Set<String> unlimitedSubscriptionSkus = Collections.synchronizedSet(new HashSet<>());

    private UnlimitedSkuSet() {
    }

    public static List<String> getSubscriptionSkus() {
        return SUBSCRIPTION_SKUS;
    }
}
