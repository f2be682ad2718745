/*
 * Contract for components that set themselves up from an Android context and a configuration
 * object.
 */
package com.umeng.pro;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextInitializer {
    void initialize(@NonNull Context context, @NonNull et1 config);
}
