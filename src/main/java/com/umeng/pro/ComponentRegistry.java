/*
 * Keeps one lazily created experiment manager per name, each built from the shared analytics
 * client.
 */
package com.umeng.pro;

import android.content.Context;

import androidx.annotation.GuardedBy;
import androidx.annotation.VisibleForTesting;

import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry {
    @GuardedBy("this")
    public final Map<String, AnalyticsExperimentManager> componentsByName = new HashMap<>();
    public final Context context;
    public final AnalyticsClient2 factory;

    @VisibleForTesting(otherwise = 3)
    public ComponentRegistry(Context context, AnalyticsClient2 analyticsClient) {
        this.context = context;
        this.factory = analyticsClient;
    }

    /**
     * Synchronized on this, matching the map's guard, so concurrent calls for one name share a
     * single instance; a repeated name returns the stored manager.
     */
    public synchronized AnalyticsExperimentManager getOrCreate(String str) {
        if (!this.componentsByName.containsKey(str)) {
            this.componentsByName.put(str, new AnalyticsExperimentManager(this.factory, str));
        }
        return this.componentsByName.get(str);
    }
}
