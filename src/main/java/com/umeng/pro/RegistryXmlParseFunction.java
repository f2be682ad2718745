/*
 * Pass-through step that runs RegistryXmlParser.a on a string and returns the same string, so any
 * exception thrown there stops the chain.
 */
package com.umeng.pro;

import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

public final class RegistryXmlParseFunction implements CheckedFunction {
    public static final RegistryXmlParseFunction INSTANCE = new RegistryXmlParseFunction();

    private RegistryXmlParseFunction() {
    }

    @Override // com.smaato.sdk.video.fi.CheckedFunction
    public final Object apply(Object obj) throws Exception {
        // A non-String input fails at this cast with a ClassCastException.
        RegistryXmlParser.a((String) obj);
        return (String) obj;
    }
}
