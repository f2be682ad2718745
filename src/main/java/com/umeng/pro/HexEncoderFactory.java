/*
 * Singleton DI class factory whose get ignores the container argument and returns a new HexEncoder
 * on each call.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.resourceloader.HexEncoder;

public final class HexEncoderFactory implements ClassFactory {
    public static final HexEncoderFactory INSTANCE = new HexEncoderFactory();

    private HexEncoderFactory() {
    }

    @Override public final Object get(DiConstructor c) {
        return new HexEncoder();
    }
}
