/*
 * Declares an AutoValue config value with a builder that comes from the generated builder class
 * with its timestamp preset. A status enum lists three outcomes.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ConfigValue {

    @AutoValue.Builder
    public static abstract class Builder {
        @NonNull
        public abstract ConfigValue build();

        @NonNull
        public abstract Builder setTimestamp(long j);
    }

    @NonNull
    public static Builder newBuilder() {
        hq0.b builder = new hq0.b();
        // Presetting the timestamp to 0 means a caller that never sets it still gets 0.
        builder.setTimestamp(0L);
        return builder;
    }

    public enum Status {
        OK,
        BAD_CONFIG,
        AUTH_ERROR
    }
}
