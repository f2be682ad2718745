/*
 * Syncs a list of experiment descriptions into the analytics client's conditional user properties
 * under one origin. replaceExperiments converts each map to an ExperimentSpec. It clears stored
 * properties whose name is no longer an experiment id, then adds properties for ids not yet
 * stored. Before each add, it evicts from the front of the current property list whenever the
 * count would reach the limit. The limit is fetched once from the client and cached in
 * maxUserProperties.
 */
package com.umeng.pro;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AnalyticsExperimentManager {
    public final AnalyticsClient2 analytics;
    public final String origin;
    @Nullable
    public Integer maxUserProperties = null;

    public AnalyticsExperimentManager(AnalyticsClient2 analyticsClient2, String str) {
        this.analytics = analyticsClient2;
        this.origin = str;
    }

    /**
     * Clears each given property by its name, one client call per entry.
     */
    public final void clearConditionalProperties(Collection<AnalyticsClient2.ConditionalProperty> collection) {
        for (AnalyticsClient2.ConditionalProperty property : collection) {
            this.analytics.clearConditionalUserProperty(property.name, null, null);
        }
    }

    @WorkerThread
    public final List<AnalyticsClient2.ConditionalProperty> getConditionalProperties() {
        return this.analytics.getConditionalUserProperties(this.origin, "");
    }

    @WorkerThread
    public void replaceExperiments(List<Map<String, String>> list) throws AnalyticsUnavailableException {
        if (this.analytics == null) {
            throw new AnalyticsUnavailableException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
        }
        if (list == null) {
            throw new IllegalArgumentException("The replacementExperiments list is null.");
        }
        // Every map is converted before anything is cleared or set, so a conversion that throws
        // leaves stored properties untouched.
        ArrayList arrayList = new ArrayList();
        Iterator<Map<String, String>> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(ExperimentSpec.fromMap(it.next()));
        }
        // An empty list means no experiments remain, so every property returned by
        // getConditionalProperties is cleared.
        if (arrayList.isEmpty()) {
            if (this.analytics == null) {
                throw new AnalyticsUnavailableException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
            }
            clearConditionalProperties(getConditionalProperties());
            return;
        }
        HashSet hashSet = new HashSet();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            hashSet.add(((ExperimentSpec) it2.next()).experimentId);
        }
        List<AnalyticsClient2.ConditionalProperty> conditionalProperties = getConditionalProperties();
        HashSet hashSet2 = new HashSet();
        Iterator<AnalyticsClient2.ConditionalProperty> it3 = conditionalProperties.iterator();
        while (it3.hasNext()) {
            hashSet2.add(it3.next().name);
        }
        ArrayList arrayList2 = new ArrayList();
        // Ids present in both the stored and the new lists are neither cleared nor rewritten, so a
        // changed variant for an existing id is not applied.
        for (AnalyticsClient2.ConditionalProperty property : conditionalProperties) {
            if (!hashSet.contains(property.name)) {
                arrayList2.add(property);
            }
        }
        clearConditionalProperties(arrayList2);
        ArrayList arrayList3 = new ArrayList();
        Iterator<ExperimentSpec> it4 = arrayList.iterator();
        while (it4.hasNext()) {
            ExperimentSpec next = it4.next();
            if (!hashSet2.contains(next.experimentId)) {
                arrayList3.add(next);
            }
        }
        // Re-read after the clears so the deque holds only surviving properties, and eviction
        // follows the client's order. Example: stored A,B, new B,C, limit 2: A is cleared, the
        // deque is [B], C is set and the deque becomes [B,C]. With limit 1, B is cleared before C
        // is set.
        ArrayDeque arrayDeque = new ArrayDeque(getConditionalProperties());
        if (this.maxUserProperties == null) {
            this.maxUserProperties = Integer.valueOf(this.analytics.getMaxUserProperties(this.origin));
        }
        int intValue = this.maxUserProperties.intValue();
        Iterator<ExperimentSpec> it5 = arrayList3.iterator();
        while (it5.hasNext()) {
            ExperimentSpec next2 = it5.next();
            String str = null;
            // drop the oldest properties until there is room for a new one
            while (arrayDeque.size() >= intValue) {
                String oldestName = ((AnalyticsClient2.ConditionalProperty) arrayDeque.pollFirst()).name;
                this.analytics.clearConditionalUserProperty(oldestName, null, null);
            }
            AnalyticsClient2.ConditionalProperty newProperty = new AnalyticsClient2.ConditionalProperty();
            newProperty.origin = this.origin;
            newProperty.creationTimestamp = next2.startTime.getTime();
            newProperty.name = next2.experimentId;
            newProperty.value = next2.variantId;
            // A null or empty trigger event name is stored as null.
            if (!TextUtils.isEmpty(next2.triggerEventName)) {
                str = next2.triggerEventName;
            }
            newProperty.triggerEventName = str;
            newProperty.triggerTimeout = next2.triggerTimeout;
            newProperty.timeToLive = next2.timeToLive;
            this.analytics.setConditionalUserProperty(newProperty);
            // Appended so a later new experiment in this loop can evict it if the limit is reached
            // again.
            arrayDeque.offer(newProperty);
        }
    }
}
