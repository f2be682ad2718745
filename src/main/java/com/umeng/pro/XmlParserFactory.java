/*
 * Supplies the Smaato dependency-injection container with a new Android XML pull parser on every
 * request, through one shared factory.
 */
package com.umeng.pro;

import android.util.Xml;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class XmlParserFactory implements ClassFactory {

    public static final XmlParserFactory INSTANCE = new XmlParserFactory();

    private XmlParserFactory() {
    }

    @Override
    public final Object get(DiConstructor di) {
        return Xml.newPullParser();
    }

}
