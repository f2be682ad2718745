package com.umeng.pro;

import android.os.Bundle;
import android.view.View;

/**
 * One listener serves two buttons, and target must be a DailyLegacyFragment. Kind 0 scrolls to the top
 * and logs the click. Kind 1 is the empty view's retry, treated as a user refresh.
 */
public final class DailyClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DailyClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((DailyLegacyFragment) this.target).scrollToTop();
                AnalyticsReporter.Companion analytics = AnalyticsReporter.Companion;
                Bundle bundle = new Bundle();
                bundle.putString("page", "daily");
                analytics.logFirebaseEvent("ScrollToTop_Button_onClick", bundle);
                return;
            case 1:
                DailyLegacyFragment fragment = (DailyLegacyFragment) this.target;
                fragment.userRefreshing = true;
                fragment.model.refresh(false);
                return;
            default:
                throw null;
        }
    }
}
