package com.umeng.pro;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Static helpers that R8 merged into one class. This file holds the ad part.
 */
public final class wc0 {
    /**
     * True in the ad-debug mode (the developer menu's show-ad-id switch). fe1 then shows the
     * continue, preview, my-works and finish-section interstitials every time and turns off the
     * other interstitial locations.
     */
    public static boolean d() {
        return DebugFlags.enabled;
    }

    /** A plain dialog without a title and with a clear window, for a layout that draws its own card. */
    public static Dialog d(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
