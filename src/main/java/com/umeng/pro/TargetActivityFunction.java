/*
 * Shared function that maps a ResolveInfo to its activityInfo's targetActivity; an argument of
 * another type fails the cast with ClassCastException.
 */
package com.umeng.pro;

import android.content.pm.ResolveInfo;

import com.smaato.sdk.core.util.fi.NullableFunction;

public final class TargetActivityFunction implements NullableFunction {
    public static final TargetActivityFunction INSTANCE = new TargetActivityFunction();

    private TargetActivityFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((ResolveInfo) obj).activityInfo.targetActivity;
    }
}
