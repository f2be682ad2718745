/*
 * Supplies the Smaato DI container with a DiRichMediaAdLayer.a. Each call of that object forwards
 * the DiConstructor, the stored key and the injector argument to DiRichMediaAdLayer.b.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.richmedia.ad.DiRichMediaAdLayer;

public final class RichMediaAdFactory implements ClassFactory {

    private final String key;

    public RichMediaAdFactory(String key) {
        this.key = key;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        final String nonNullImplInterstitialAdTransitionTime = key;
        // Each get builds a new lambda that captures the DiConstructor passed to that call.
        return (DiRichMediaAdLayer.a) richMediaAdObjectInjector ->
                DiRichMediaAdLayer.b(diConstructor, nonNullImplInterstitialAdTransitionTime, richMediaAdObjectInjector);
    }
}
