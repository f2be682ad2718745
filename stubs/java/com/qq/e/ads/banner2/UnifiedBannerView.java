// Stand-in for GDT's UnifiedBannerView (com.qq.e, not served): an empty view; loadAD reports no
// fill on the main thread.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        UnifiedBannerADListener l = listener;
        if (l != null) {
            MAIN.post(() -> l.onNoAD(new AdError(5004, "no fill")));
        }
    }

    public void destroy() {
        listener = null;
    }
}
