package com.umeng.pro;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * Static helpers that R8 merged into one class. This file holds the ad part.
 */
public final class MiscUtils {
    /**
     * True in the ad-debug mode (the developer menu's show-ad-id switch). AdShowFrequencyHelper then shows the
     * continue, preview, my-works and finish-section interstitials every time and turns off the
     * other interstitial locations.
     */
    public static boolean isAdDebugMode() {
        return DebugFlags.enabled;
    }

    /**
     * The text of a string resource, as the analytics events name an achievement badge by its
     * title.
     */
    public static String getStringRes(android.content.Context context, int resId) {
        return context.getString(resId);
    }

    /** The "key=value" pairs of an already decoded query string such as an install referrer; null when it holds none. */
    public static java.util.Map<String, String> parseQueryParams(String query) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params.isEmpty() ? null : params;
    }

    /** Shows a native ad's view (visible) or hides it (gone). */
    public static void setVisible(TextView view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** A plain dialog without a title and with a clear window, for a layout that draws its own card. */
    public static Dialog createTransparentDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
