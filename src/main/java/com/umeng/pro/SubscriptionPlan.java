package com.umeng.pro;

/**
 * The subscription plans of the paywalls: a is the product id, b its store type. The order is
 * read by position: 0, 3 and 5 are yearly, 1, 4 and 6 monthly, 2 weekly.
 */
public enum SubscriptionPlan {
    YEARLY("89.99usd.year"),
    MONTHLY("12.99usd.month"),
    WEEKLY("4.99usd.week"),
    YEARLY_DISCOUNT("59.99usd.year.discount"),
    MONTHLY_DISCOUNT("9.99usd.month.discount"),
    YEARLY_XMAS_DISCOUNT("9.99usd_year_discount"),
    MONTHLY_XMAS_DISCOUNT("5.99usd_month_discount");

    public final String a;
    public final String b;

    SubscriptionPlan(String sku) {
        this.a = sku;
        this.b = Billing.SUBS;
    }
}
