package com.umeng.pro;

/**
 * Store response codes as the billing stack compares them.
 */
public final class BillingCodes {
    public static final Companion INSTANCE = new Companion();

    private BillingCodes() {
    }

    public static final class Companion {
        /** The request succeeded. */
        public static final int OK = 0;

        private Companion() {
        }
    }
}
