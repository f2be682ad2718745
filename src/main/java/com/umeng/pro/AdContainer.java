/*
 * Pairs a VAST ad with a model of any type and holds both in final fields.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.model.Ad;

public final class AdContainer<VastModel>
{
    @NonNull
    public final Ad ad;
    @NonNull
    public final VastModel model;
    
    public AdContainer(@NonNull final Ad ad, @NonNull final VastModel vastModel) {
        // Each check throws with a message naming its parameter, so a null ad or model never
        // becomes a container.
        Objects.requireNonNull(ad, "Parameter ad cannot be null for AdContainer::new");
        Objects.requireNonNull(vastModel, "Parameter model cannot be null for AdContainer::new");
        this.ad = ad;
        this.model = vastModel;
    }
}
