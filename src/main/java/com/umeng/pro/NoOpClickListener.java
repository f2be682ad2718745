/*
 * Provides one shared dialog click listener that ignores every click, for dialogs that need a
 * listener object.
 */
package com.umeng.pro;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
