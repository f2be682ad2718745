/*
 * Abstract callback with one method for a failed font request, which takes an int code, and one
 * for a loaded Typeface, which takes a boolean flag.
 */
package com.umeng.pro;

import android.graphics.Typeface;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class FontRequestCallback {
    public abstract void onError(int i);

    public abstract void onFontLoaded(Typeface typeface, boolean z);
}
