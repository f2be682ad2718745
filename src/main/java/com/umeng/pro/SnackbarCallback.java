/*
 * Keeps the bottom bar passed at construction in a final field and adds no other behaviour.
 */
package com.umeng.pro;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarCallback implements BaseTransientBottomBar.g {
    public final BaseTransientBottomBar bar;

    public SnackbarCallback(BaseTransientBottomBar bar) {
        super();
        this.bar = bar;
    }

}
