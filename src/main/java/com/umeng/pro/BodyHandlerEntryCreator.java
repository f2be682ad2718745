/*
 * Rebuilds a BodyHandlerEntry from a Parcel by reading a strong binder and wrapping it as a
 * ParcelableBodyHandler proxy; newArray lets Android size arrays while unparceling.
 */
package com.umeng.pro;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.ParcelableBodyHandler;
import anetwork.channel.entity.BodyHandlerEntry;

public final class BodyHandlerEntryCreator implements Parcelable.Creator<BodyHandlerEntry> {
    @Override // android.os.Parcelable.Creator
    public BodyHandlerEntry createFromParcel(Parcel parcel) {
        BodyHandlerEntry bodyHandlerEntry = new BodyHandlerEntry(null);
        // The binder must be the next item in the parcel, because the read takes no position or
        // tag.
        bodyHandlerEntry.a_4 = ParcelableBodyHandler.Stub.asInterface(parcel.readStrongBinder());
        return bodyHandlerEntry;
    }

    @Override // android.os.Parcelable.Creator
    public BodyHandlerEntry[] newArray(int i) {
        return new BodyHandlerEntry[i];
    }
}
