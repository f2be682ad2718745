package com.umeng.pro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates a layout with the context's inflater; message names the call in the null check.
 */
public final class InflateUtils {

    private InflateUtils() {
    }

    public static View inflate(Context context, int layoutId, ViewGroup parent, boolean attachToRoot, String message) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(view, message);
        return view;
    }
}
