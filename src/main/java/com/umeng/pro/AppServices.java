/*
 * Exposes a shared Companion singleton whose static service field always holds
 * EmptyServices.EMPTY.
 */
package com.umeng.pro;

public interface AppServices extends ServiceBase {
    Companion instance = Companion.instance;

    final class Companion {
        public static final Companion instance = new Companion();
        public static final AppServices service = EmptyServices.EMPTY;
    }
}
