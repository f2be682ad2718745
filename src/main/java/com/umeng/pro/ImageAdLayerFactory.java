/*
 * Dependency-injection factory that keeps an ad unit id. Given a DiConstructor, it returns a
 * DiImageAdLayer.a function that builds a layer from that constructor, the id and each image ad.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.image.ad.DiImageAdLayer;

public final class ImageAdLayerFactory implements ClassFactory<DiImageAdLayer.a> {
    private final String adUnitId;

    public ImageAdLayerFactory(final String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public DiImageAdLayer.a get(final DiConstructor diConstructor) {
        // The lambda captures this local copy of the id rather than the factory instance.
        final String adUnitId = this.adUnitId;
        return imageAd -> DiImageAdLayer.a(diConstructor, adUnitId, imageAd);
    }
}
