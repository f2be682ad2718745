/*
 * Lists network conditions as policies, each carrying an int code, and maps codes back to
 * constants through Companion.fromValue.
 */
package com.umeng.pro;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Network policy
 *
 */
public enum NetworkPolicy {
    /**
     * Turned off globally
     */
    GLOBAL_OFF(-1),
    /**
     * Any network
     */
    ALL(0),

    /**
     * Wi-Fi network only
     */
    WIFI_ONLY(1),

    /**
     * Unmetered network
     */
    UNMETERED(2);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Unknown codes fall to the default branch, which shares case 0, so fromValue(5) returns
         * ALL, while -1 returns GLOBAL_OFF.
         */
        public final NetworkPolicy fromValue(final int networkPolicy) {
            NetworkPolicy network;
            switch (networkPolicy) {
                default:
                case 0:
                    network = ALL;
                    break;
                case 1:
                    network = WIFI_ONLY;
                    break;
                case 2:
                    network = UNMETERED;
                    break;
                case -1:
                    network = GLOBAL_OFF;
                    break;
            }
            return network;
        }
    }

    /**
     * This is the code that fromValue maps back, so each constant round-trips through it.
     */
    public final int value;

    /**
     * Instantiates a new Network policy.
     *
     * @param i the policy value
     */
    NetworkPolicy(final int i) {
        value = i;
    }

    public static final Companion Companion = new Companion(null);
}
