/*
 * Abstract request step whose run method asks the subclass for a tf. With a tf it builds a body
 * from c(), stores the tf's a under "result" and its b map, if present, under "params", and then
 * passes the body with a gi.c callback to a. A JSON reply then goes to onResult and an int code
 * goes to a(int). Without a tf, run calls onNoResult and nothing is sent. b() returns sdk.a(vf.y0)
 * as an int.
 */
package com.umeng.pro;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonResultRequest extends jh {
    public abstract void onNoResult();

    public abstract void onResult(JSONObject jSONObject);

    public JsonResultRequest(String str, vh sdk) {
        super(str, sdk);
    }

    public abstract tf createResult();

    @Override
    public void run() {
        tf createResult = createResult();
        if (createResult != null) {
            JSONObject body = c();
            v2.a(body, "result", createResult.a, this.a_4);
            Map<String, String> map = createResult.b;
            if (map != null) {
                JSONObject params = new JSONObject(map);
                vh sdk = this.a_4;
                try {
                    // If putting params fails, the failure is logged through sdk.l when sdk is
                    // non-null, and the body is still passed on, just without params.
                    body.put("params", params);
                } catch (JSONException e) {
                    if (sdk != null) {
                        sdk.l.a("JsonUtils", "Failed to put JSON property for key = params", e);
                    }
                }
            }
            a(body, new gi.c() {
                @Override
                public void a(Object obj, int i) {
                    // The reply object is cast to JSONObject, so a reply of any other type throws
                    // ClassCastException here.
                    JSONObject jSONObject = (JSONObject) obj;
                    JsonResultRequest.this.onResult(jSONObject);
                }

                @Override
                public void a(int i) {
                    JsonResultRequest.this.a(i);
                }
            });
            return;
        }
        onNoResult();
    }

    @Override
    public int b() {
        return this.a_4.a(vf.y0).intValue();
    }
}
