package com.norsalix.art.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.pro.GrantMode;

/**
 * What a store item grants: a count (hints or diamonds; Integer.MAX_VALUE for unlimited hints),
 * how it is granted, and whether it is bought (true) or earned by watching an ad (false). The
 * stores hand it back to the painting screen as the "merchandise_info" result.
 */
public final class Merchandise implements Parcelable {
    public final int count;
    public final GrantMode grantMode;
    public final boolean makePurchase;

    public Merchandise(int count, GrantMode grantMode, boolean makePurchase) {
        this.count = count;
        this.grantMode = grantMode;
        this.makePurchase = makePurchase;
    }

    /** mask bit 4: makePurchase left at its default, true. */
    public Merchandise(int count, GrantMode grantMode, boolean makePurchase, int mask) {
        this(count, grantMode, (mask & 4) != 0 || makePurchase);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeString(grantMode.name());
        dest.writeInt(makePurchase ? 1 : 0);
    }

    public static final Creator<Merchandise> CREATOR = new Creator<Merchandise>() {
        @Override
        public Merchandise createFromParcel(Parcel in) {
            return new Merchandise(in.readInt(), GrantMode.valueOf(in.readString()), in.readInt() != 0);
        }

        @Override
        public Merchandise[] newArray(int size) {
            return new Merchandise[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Merchandise)) {
            return false;
        }
        Merchandise other = (Merchandise) o;
        return count == other.count && grantMode == other.grantMode && makePurchase == other.makePurchase;
    }

    @Override
    public int hashCode() {
        return (count * 31 + grantMode.hashCode()) * 31 + (makePurchase ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Merchandise(count=" + count + ", grantMode=" + grantMode + ", makePurchase=" + makePurchase + ")";
    }
}
