/*
 * Six video tracking event names: start, the three quartile marks and complete in playback order,
 * then progress.
 */
package com.umeng.pro;

/**
 * Video tracking event names.
 */
public class VastEvents {
    public static final String[] EVENT_NAMES = new String[]{
            "start",
            "firstQuartile",
            "midpoint",
            "thirdQuartile",
            "complete",
            "progress",
    };
}
