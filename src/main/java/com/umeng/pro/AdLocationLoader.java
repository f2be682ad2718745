package com.umeng.pro;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads of an ad location, in the order they are tried. The remote config holds each location
 * as a JSON list of {"adId", "adType"}, the form of the banner config, where adId names the
 * string resource of the ad unit.
 */
public final class AdLocationLoader {
    public static List<AdLocation> loadLocations(String key) {
        PurchaseManager2 config = PurchaseManager2.getInstance();
        Object defaultValue = config.getDefaultValues().get(key);
        String json = config.getString(key, defaultValue instanceof String ? (String) defaultValue : "[]");
        List<AdLocation> locations = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                locations.add(new AdLocation(AdHelper.getAdText(item.getString("adId")), item.getString("adType")));
            }
        } catch (JSONException e) {
            // A malformed value gives no ads at the location.
            locations.clear();
        }
        return locations;
    }
}
