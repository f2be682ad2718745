/*
 * Implements BaseTransientBottomBar.h and only keeps the bar it was given in a final field.
 */
package com.umeng.pro;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarHolder implements BaseTransientBottomBar.h {
    public final BaseTransientBottomBar bar;

    public SnackbarHolder(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }
}
