/*
 * Picks a settings transform by the settings_version field and builds SettingsData from the JSON
 * with the stored context.
 */
package com.umeng.pro;

import com.google.firebase.crashlytics.internal.settings.model.SettingsData;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsJsonParser {
    public final SettingsContext context;

    public SettingsJsonParser(SettingsContext context) {
        this.context = context;
    }

    public SettingsData parseSettings(JSONObject json) throws JSONException {
        // getInt throws JSONException when the field is missing or not numeric. Version 3 uses the
        // V3 transform; any other value, for example 2, uses the default one.
        final int settingsVersion = json.getInt("settings_version");
        return (settingsVersion != 3 ? new DefaultSettingsTransform() : new SettingsV3Transform()).buildFromJson(context, json);
    }
}
