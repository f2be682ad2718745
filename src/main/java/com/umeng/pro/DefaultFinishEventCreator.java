/*
 * Parcelable creator that rebuilds a DefaultFinishEvent by reading an int, a string and a
 * serializable RequestStatistics, in that order, which must match how the event was written.
 */
package com.umeng.pro;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.DefaultFinishEvent;

public final class DefaultFinishEventCreator implements Parcelable.Creator<DefaultFinishEvent> {
    public DefaultFinishEventCreator() {
    }

    @Override
    public DefaultFinishEvent createFromParcel(Parcel parcel) {
        DefaultFinishEvent defaultFinishEvent = new DefaultFinishEvent(0, null, null);
        // Any read failure is swallowed and the event is returned with whatever fields were filled
        // before it.
        try {
            defaultFinishEvent.b = parcel.readInt();
            defaultFinishEvent.c = parcel.readString();
            defaultFinishEvent.d = (RequestStatistics) parcel.readSerializable();
        } catch (Throwable unused) {
        }
        return defaultFinishEvent;
    }

    @Override
    public DefaultFinishEvent[] newArray(int i) {
        return new DefaultFinishEvent[i];
    }
}
