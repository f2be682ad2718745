/*
 * Supplies the DI container with a VAST response parser built around the registry XML parser that
 * the container provides.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.VastResponseParser;

public final class VastResponseParserFactory implements ClassFactory {

    /**
     * Single shared instance; the private constructor prevents other instances.
     */
    public static final VastResponseParserFactory INSTANCE = new VastResponseParserFactory();

    private VastResponseParserFactory() {
    }

    @Override
    public final Object get(final DiConstructor diConstructor) {
        return new VastResponseParser(diConstructor.get(RegistryXmlParser.class));
    }
}
