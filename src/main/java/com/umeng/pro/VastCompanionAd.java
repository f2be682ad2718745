/*
 * Holds one VAST companion ad: its width and height, destination Uri, non-video resource, click
 * trackers, and event trackers keyed by string. All fields are public and mutable. equals and
 * hashCode cover all six fields with null-safe checks, and toString prints them in the same order.
 */
package com.umeng.pro;

import android.net.Uri;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class VastCompanionAd
{
    public Set<VastTracker> clickTrackers;
    /**
     * Each key maps to a set, so a key holds a given tracker at most once, as judged by
     * VastTracker equality.
     */
    public Map<String, Set<VastTracker>> eventTrackers;
    public int height;
    public Uri destinationUri;
    public VastNonVideoResource nonVideoResource;
    public int width;
    
    public VastCompanionAd() {
        // Both collections start empty, but they are public and can be set to null later, which
        // equals and hashCode both handle.
        this.clickTrackers = new HashSet<VastTracker>();
        this.eventTrackers = new HashMap<String, Set<VastTracker>>();
    }
    
    @Override
    public boolean equals(final Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof VastCompanionAd)) {
            return false;
        }
        final VastCompanionAd other = (VastCompanionAd) o;
        // The int fields are compared first, so a size mismatch returns before any object or
        // collection comparison.
        if (this.width != other.width) {
            return false;
        }
        if (this.height != other.height) {
            return false;
        }
        final Uri destinationUri = this.destinationUri;
        // Two nulls match here, while a null and a non-null do not.
        if (destinationUri != null ? !destinationUri.equals(other.destinationUri) : other.destinationUri != null) {
            return false;
        }
        final VastNonVideoResource nonVideoResource = this.nonVideoResource;
        if (nonVideoResource != null ? !nonVideoResource.equals(other.nonVideoResource) : other.nonVideoResource != null) {
            return false;
        }
        final Set<VastTracker> clickTrackers = this.clickTrackers;
        if (clickTrackers != null ? !clickTrackers.equals(other.clickTrackers) : other.clickTrackers != null) {
            return false;
        }
        final Map<String, Set<VastTracker>> eventTrackers = this.eventTrackers;
        final Map<String, Set<VastTracker>> otherEventTrackers = other.eventTrackers;
        // result starts true, so two null maps count as equal.
        if (eventTrackers != null) {
            result = eventTrackers.equals(otherEventTrackers);
        }
        else if (otherEventTrackers != null) {
            result = false;
        }
        return result;
    }
    
    @Override
    public int hashCode() {
        // Builds a 31-multiplier chain over width and height and then the four object fields, with
        // null counted as 0; for example, width 300 and height 250 give a base of (300*31+250)*31
        // = 296050.
        final int base = (this.width * 31 + this.height) * 31;
        final Uri destinationUri = this.destinationUri;
        int hashCode;
        if (destinationUri != null) {
            hashCode = destinationUri.hashCode();
        }
        else {
            hashCode = 0;
        }
        final VastNonVideoResource nonVideoResource = this.nonVideoResource;
        int hashCode2;
        if (nonVideoResource != null) {
            hashCode2 = nonVideoResource.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final Set<VastTracker> clickTrackers = this.clickTrackers;
        int hashCode3;
        if (clickTrackers != null) {
            hashCode3 = clickTrackers.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        final Map<String, Set<VastTracker>> eventTrackers = this.eventTrackers;
        int hashCode4;
        if (eventTrackers != null) {
            hashCode4 = eventTrackers.hashCode();
        }
        else {
            hashCode4 = 0;
        }
        // Fields are hashed in the same order that equals checks them, so two ads that are equal
        // produce the same hash.
        return (((base + hashCode) * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4;
    }
    
    @Override
    public String toString() {
        // Prints like VastCompanionAd{width=300, height=250, destinationUri=null, ...}, with the
        // collections shown by their own toString.
        final StringBuilder builder = StringUtils.builder("VastCompanionAd{width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", destinationUri=");
        builder.append(this.destinationUri);
        builder.append(", nonVideoResource=");
        builder.append(this.nonVideoResource);
        builder.append(", clickTrackers=");
        builder.append(this.clickTrackers);
        builder.append(", eventTrackers=");
        builder.append(this.eventTrackers);
        builder.append('}');
        return builder.toString();
    }
}
