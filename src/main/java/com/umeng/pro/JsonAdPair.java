/*
 * Mutable pair holding a JSON object together with an AdServiceContext; both fields can be
 * reassigned.
 */
package com.umeng.pro;

import org.json.JSONObject;

public final class JsonAdPair {
    public AdServiceContext adModel;
    public JSONObject json;

    public JsonAdPair(JSONObject jSONObject, AdServiceContext adServiceContext) {
        this.adModel = adServiceContext;
        this.json = jSONObject;
    }
}
