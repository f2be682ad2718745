/*
 * Contract for a source that reports whether it is available and returns provider info holding an
 * enabled flag and a package name.
 */
package com.umeng.pro;

import android.content.Context;

public interface HeytapIdSource {
    ProviderInfo getInfo(Context context);

    boolean isAvailable(Context context);

    class ProviderInfo {
        public boolean enabled;
        public String packageName;
    }
}
