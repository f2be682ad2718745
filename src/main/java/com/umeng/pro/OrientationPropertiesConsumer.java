/*
 * Holds MRAID orientation properties and, when accepted, hands them to the given interactor
 * callback as an orientation change.
 */
package com.umeng.pro;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class OrientationPropertiesConsumer implements Consumer {
    private final MraidOrientationProperties properties;

    /**
     * The argument must be an MraidInteractor.Callback; any other type fails with a
     * ClassCastException.
     */
    @Override
    public final void accept(Object result) {
        ((MraidInteractor.Callback) result).processOrientationPropertiesChange(this.properties);
    }

    public OrientationPropertiesConsumer(MraidOrientationProperties properties2) {
        this.properties = properties2;
    }
}
