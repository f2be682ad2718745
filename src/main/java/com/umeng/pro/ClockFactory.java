/*
 * Supplies the Smaato dependency-injection container with a new Clock on every request, through
 * one shared factory instance.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.Clock;

public final class ClockFactory implements ClassFactory {

    public static final ClockFactory INSTANCE = new ClockFactory();

    private ClockFactory() {
    }

    @Override
    public final Object get(DiConstructor di) {
        return new Clock();
    }

}
