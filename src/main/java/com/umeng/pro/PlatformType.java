/*
 * Defines a Platform enum with two constants, UNKNOWN and ANDROID_FIREBASE, each given a numeric
 * code.
 */
package com.umeng.pro;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PlatformType
{
    public enum Platform
    {
        UNKNOWN(0),
        ANDROID_FIREBASE(23);

        Platform(int value) {
        }
    }
}
