/*
 * Pairs a fixed payload source with a JSON object that starts unset, for use as a loader listener.
 */
package com.umeng.pro;

import org.json.JSONObject;

public class JsonPayloadHolder implements PayloadLoader.Listener {
    public final PayloadSource source;
    public JSONObject json;

    public JsonPayloadHolder(PayloadSource source2) {
        this.source = source2;
    }
}
