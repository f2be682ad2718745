/*
 * Handles a graph response by building a Profile from its id, name fields and optional link, then
 * storing it as the current profile; the exception path only builds a message.
 */
package com.umeng.pro;

import android.net.Uri;

import com.facebook.Profile;

import org.json.JSONObject;

public final class ProfileCallback implements com.facebook.internal.z.b {
    @Override
    public void a(GraphRequestException exception) {
        String tag = Profile.g;
        String message = "Got unexpected exception: " + exception;
    }

    @Override
    public void a(JSONObject response) {
        String id = response.optString("id");
        if (id == null) {
            return;
        }
        String link = response.optString("link");
        // The link becomes a Uri when present, and the name fields are copied as optString returns
        // them.
        Profile profile = new Profile(id, response.optString("first_name"), response.optString("middle_name"), response.optString("last_name"), response.optString("name"), link != null ? Uri.parse(link) : null);
        ProfileStore.getInstance().setCurrentProfile(profile, true);
    }
}
