/*
 * Stateless singleton function that maps a URL query parameter pair to its value field; any other
 * input fails the cast.
 */
package com.umeng.pro;

import android.net.UrlQuerySanitizer;

import com.smaato.sdk.core.util.fi.Function;

public final class ParameterValueMapper implements Function {
    public static final ParameterValueMapper INSTANCE = new ParameterValueMapper();

    private ParameterValueMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((UrlQuerySanitizer.ParameterValuePair) obj).mValue;
    }
}
