/*
 * Parcelable creator that rebuilds a zzj by reading a strong binder from the parcel and wrapping
 * it. It returns null when the parcel holds no binder, and newArray supplies zzj arrays of the
 * requested size.
 */
package com.umeng.pro;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.iid.zzj;

public final class InstanceIdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder readStrongBinder = parcel.readStrongBinder();
        if (readStrongBinder == null) {
            return null;
        }
        return new zzj(readStrongBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzj[size];
    }
}
