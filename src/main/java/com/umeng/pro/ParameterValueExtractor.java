/*
 * Stateless singleton function that maps a UrlQuerySanitizer.ParameterValuePair to its parameter
 * name; any other input type throws ClassCastException.
 */
package com.umeng.pro;

import android.net.UrlQuerySanitizer;

import com.smaato.sdk.core.util.fi.Function;

public final class ParameterValueExtractor implements Function {
    public static final ParameterValueExtractor INSTANCE = new ParameterValueExtractor();

    private ParameterValueExtractor() {
    }

    @Override
    public final Object apply(Object v) {
        return ((UrlQuerySanitizer.ParameterValuePair) v).mParameter;
    }
}
