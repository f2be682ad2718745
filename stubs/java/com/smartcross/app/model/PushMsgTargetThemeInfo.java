// Stand-in for the SmartCross SDK's PushMsgTargetThemeInfo (com.smartcross.app, not served): the
// theme a push message points at, carried in the intent's extras as a Parcelable.
package com.smartcross.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMsgTargetThemeInfo implements Parcelable {
    private final String themeKey;

    public PushMsgTargetThemeInfo(String themeKey) {
        this.themeKey = themeKey;
    }

    protected PushMsgTargetThemeInfo(Parcel in) {
        this.themeKey = in.readString();
    }

    public String getThemeKey() {
        return themeKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(themeKey);
    }

    public static final Creator<PushMsgTargetThemeInfo> CREATOR = new Creator<PushMsgTargetThemeInfo>() {
        @Override
        public PushMsgTargetThemeInfo createFromParcel(Parcel in) {
            return new PushMsgTargetThemeInfo(in);
        }

        @Override
        public PushMsgTargetThemeInfo[] newArray(int size) {
            return new PushMsgTargetThemeInfo[size];
        }
    };
}
