package com.umeng.pro;

import android.content.Context;
import android.widget.Toast;

/** The toast that DebugToast fills with its own view. */
public final class CustomToast extends Toast {
    public CustomToast(Context context) {
        super(context);
    }
}
