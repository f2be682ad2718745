/*
 * Content observer created without a Handler that reports every change to its listener as the
 * stored code and key; the selfChange flag is ignored and a null listener gets nothing.
 */
package com.umeng.pro;

import android.database.ContentObserver;

public class SettingObserver extends ContentObserver {
    public SettingChangeListener listener;
    public int code;
    public String key;

    public SettingObserver(SettingChangeListener onSettingChange, int code, String key) {
        super(null);
        this.listener = onSettingChange;
        this.code = code;
        this.key = key;
    }

    @Override
    public void onChange(boolean z) {
        if (this.listener != null) {
            this.listener.onSettingChanged(this.code, this.key);
        }
    }
}
