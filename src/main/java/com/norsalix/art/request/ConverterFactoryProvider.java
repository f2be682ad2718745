/*
 * Lazily provides a LoganSquare converter factory for Retrofit JSON conversion.
 */
package com.norsalix.art.request;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConverterFactoryProvider extends Lambda implements Function0 {
    public static final ConverterFactoryProvider INSTANCE = new ConverterFactoryProvider();

    @Override
    public LoganSquareConverterFactory invoke() {
        // Each invocation returns a new factory instance; sharing comes only from wrapping this in
        // a lazy.
        return new LoganSquareConverterFactory();
    }

    public ConverterFactoryProvider() {
        super(0);
    }
}
