/*
 * Handles the completion of a Graph request that delivered queued items. Only when the response
 * has no error and its JSON reports success true does it remove each item's id through
 * Logger4.remove, so on any failure the items stay in place.
 */
package com.umeng.pro;

import com.facebook.GraphRequest;

import java.util.ArrayList;

import org.json.JSONException;

public final class RequestCompletionCallback implements GraphRequest.Callback {
    public final ArrayList items;

    public RequestCompletionCallback(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public void onCompleted(GraphResult response) {
        try {
            // org.json's getBoolean throws JSONException when "success" is missing or not a
            // boolean, and the catch below then skips removal.
            if (response.error == null && response.json.getBoolean("success")) {
                int i = 0;
                while (this.items.size() > i) {
                    Logger4.remove(((QueuedItem) this.items.get(i)).id);
                    i++;
                }
            }
        } catch (JSONException ignored) {
        }
    }
}
