/*
 * Describes an upload outcome with three statuses. fatalError builds a FATAL_ERROR result whose
 * second value is -1.
 */
package com.umeng.pro;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SyncResult {

    public static SyncResult fatalError(){
        return new SyncResultValue(Status.FATAL_ERROR, -1L);
    }

    public enum Status {
        OK,
        TRANSIENT_ERROR,
        FATAL_ERROR
    }
}
