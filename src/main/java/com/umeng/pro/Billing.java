package com.umeng.pro;

/**
 * The store's two product types, as the billing stack names them.
 */
public final class Billing {
    public static final Billing INSTANCE = new Billing();

    /** One-time products. */
    public static final String INAPP = "inapp";
    /** Subscriptions. */
    public static final String SUBS = "subs";

    private Billing() {
    }
}
