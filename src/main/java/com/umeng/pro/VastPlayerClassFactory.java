/*
 * Stateless singleton dependency-injection factory that ignores the DiConstructor and returns a
 * new VastVideoPlayerViewFactory on every get call.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.player.VastVideoPlayerViewFactory;

public final class VastPlayerClassFactory implements ClassFactory {
    public static final VastPlayerClassFactory instance = new VastPlayerClassFactory();

    private VastPlayerClassFactory() {
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        return new VastVideoPlayerViewFactory();
    }
}
