package com.norsalix.art.request;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.umeng.pro.kl4;
import com.umeng.pro.qm4;

/**
 * Each invoke returns a new LoganSquareConverterFactory, and none is cached here.
 */
public final class ConverterFactoryProvider extends qm4 implements kl4 {
    public static final ConverterFactoryProvider INSTANCE = new ConverterFactoryProvider();

    @Override
    public LoganSquareConverterFactory invoke() {
        return new LoganSquareConverterFactory();
    }

    public ConverterFactoryProvider() {
        super(0);
    }
}
