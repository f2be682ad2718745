/*
 * Models the country configuration response, one list of store codes for splash display. Value
 * equality, hash and text form depend only on that list.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@JsonObject
public final class CountryConfigResponse {
    /**
     * Starts as ["US"], so a response lacking the field keeps that default. The mapper sets it to
     * null when the field is present but not an array.
     */
    @JsonField(name = {"show_splash_store"})
    public List<String> showSplashStoreList = CollectionsKt.listOf("US");

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // areEqual compares the lists element by element and treats two null lists as equal.
            return (obj instanceof CountryConfigResponse) && Intrinsics.areEqual((Object) this.showSplashStoreList, (Object) ((CountryConfigResponse) obj).showSplashStoreList);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, keeping hashCode consistent with equals for null lists.
        List list = this.showSplashStoreList;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CountryConfigResponse(showSplashStoreList=");
        sb.append(this.showSplashStoreList);
        sb.append(")");
        return sb.toString();
    }
}
