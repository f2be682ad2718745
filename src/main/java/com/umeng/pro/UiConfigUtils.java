/*
 * Helpers for UI settings objects: read one from a Bundle, pick one by type from a list, and add a
 * default when no entry of its class exists.
 */
package com.umeng.pro;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class UiConfigUtils {
    @Nullable
    public static <E extends UiSettings> E getUiConfig(Bundle bundle, Class<E> desiredClazz) {
        // Returns null for a null bundle, a missing key, or a stored value that is not an instance
        // of desiredClazz.
        if (bundle != null) {
            if (bundle.containsKey("ZENDESK_UI_CONFIG")) {
                Serializable value = bundle.getSerializable("ZENDESK_UI_CONFIG");
                if (desiredClazz.isInstance(value)) {
                    return (E) value;
                }
            }
        }
        return null;
    }

    public static <E extends UiSettings> E findByType(List<UiSettings> uiConfigs, Class<E> desiredClazz) {
        for (UiSettings uiConfig : uiConfigs) {
            // Matches subclasses too and returns the first hit in list order, or null when none
            // match.
            if (desiredClazz.isInstance(uiConfig)) {
                return (E) uiConfig;
            }
        }
        return null;
    }

    public static List<UiSettings> addIfAbsent(List<UiSettings> uiConfigs, UiSettings defaultUiConfig) {
        // Works on a copy, so the caller's list is never modified.
        List<UiSettings> newUiConfigs = new ArrayList<>(uiConfigs);
        if (findByType(uiConfigs, defaultUiConfig.getClass()) == null) {
            newUiConfigs.add(defaultUiConfig);
        }
        return newUiConfigs;
    }
}
