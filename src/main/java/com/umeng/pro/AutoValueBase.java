/*
 * Declares an empty abstract class that is marked for AutoValue annotation processing.
 */
package com.umeng.pro;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AutoValueBase {

}
