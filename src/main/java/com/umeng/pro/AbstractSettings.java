/*
 * Immutable settings record built with an AutoValue builder that holds a name, type, timestamp,
 * expiry and a string-to-string parameter map, with typed lookups and a way back to a mutable
 * builder. Every lookup and toBuilder casts this to AutoValueSettings, so they need that concrete
 * subclass.
 */
package com.umeng.pro;

import com.google.auto.value.AutoValue;

import java.util.HashMap;
import java.util.Map;

@AutoValue
public abstract class AbstractSettings {

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Map<String, String> getParams();

        public abstract AbstractSettings build();

        public abstract Builder setExpiry(long expiry);

        public abstract Builder setName(String name);

        public abstract Builder setTimestamp(long timestamp);

        public abstract Builder setType(ReportType reportType);

        /**
         * Writes straight into the builder's map from getParams and returns the builder for
         * chaining; a repeated key replaces the earlier value.
         */
        public final Builder put(String key, String value) {
            getParams().put(key, value);
            return this;
        }
    }

    public final String getString(String key) {
        String value = ((AutoValueSettings) this).params.get(key);
        // A missing key gives the empty string rather than null.
        return value == null ? "" : value;
    }

    public final int getInt(String key) {
        String value = ((AutoValueSettings) this).params.get(key);
        // A missing key gives 0; a present value that is not a decimal integer makes
        // Integer.valueOf throw NumberFormatException.
        return value == null ? 0 : Integer.valueOf(value).intValue();
    }

    public Builder toBuilder() {
        AutoValueSettings.AutoValueSettingsBuilder autoValueSettingsBuilder = new AutoValueSettings.AutoValueSettingsBuilder();
        AutoValueSettings settings = (AutoValueSettings) this;
        autoValueSettingsBuilder.setName(settings.name);
        autoValueSettingsBuilder.code = settings.code;
        autoValueSettingsBuilder.setType(settings.type);
        autoValueSettingsBuilder.setTimestamp(settings.timestamp);
        autoValueSettingsBuilder.setExpiry(settings.expiry);
        // Copying params into a new HashMap means puts on the returned builder leave this
        // instance's map unchanged.
        autoValueSettingsBuilder.params = new HashMap<>(settings.params);
        return autoValueSettingsBuilder;
    }
}
