package com.norsalix.art.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.pro.AdHelper;
import com.umeng.pro.AdManager;
import com.umeng.pro.AdShowFrequencyHelper;
import com.umeng.pro.AppActivity;

public class ShowFullScreenAdActivity extends AppCompatActivity {
    public final AdManager.AdCallback adCloseListener = new AdManager.AdCallback() {
        @Override
        public void onAdClosed() {
            adShown = true;
            proceedToMain();
        }
    };

    /**
     * Static, so it is shared across instances. It is false while an ad is pending, which stops
     * onStart from asking for a second ad when this screen returns from the ad. It goes back to
     * true when no ad is shown, when the ad closes or when request 200 returns RESULT_OK.
     */
    public static boolean adShown = true;

    public final void proceedToMain() {
        // With this extra the caller only wanted the ad, so finish without opening the task list.
        if (getIntent().hasExtra("key_end_and_finish")) {
            AppActivity.adAllowed = false;
            finish();
            return;
        }

        startActivity(PaintingTaskListActivity.factory.createBaseIntent(this).putExtras(getIntent()));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            adShown = true;
            proceedToMain();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!adShown) {
            return;
        }

        adShown = false;
        if (AdHelper.INSTANCE.loadAndShowAd(this, "splash", AppActivity.getSplashPlace(),
                false, 200, adCloseListener)) {
            AdShowFrequencyHelper.resetSkipCount("ad_splash");
            AdHelper.INSTANCE.showAd(this, "splash", AppActivity.getSplashPlace());
            AppActivity.adAllowed = false;
        } else {
            adShown = true;
            proceedToMain();
            AppActivity.adAllowed = false;
        }
    }
}
