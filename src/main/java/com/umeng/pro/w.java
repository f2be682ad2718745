/*
 * One click handler serves every button of the developer menu. The code fixed at construction
 * picks the branch in onClick. Each branch either opens a dialog, starts a screen, flips a stored
 * flag, posts a notification, grants a reward or loads a test ad. loadTestAd is static and reads
 * the shared static testChannel, so any caller gets the network last chosen. The test ad goes into
 * the DeveloperActivity passed in, through its wrapAdView callbacks.
 */
package com.umeng.pro;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.DeveloperActivity;
import com.norsalix.art.activity.FirebaseVerificationActivity;
import com.norsalix.art.activity.SplashActivity;

/**
 * The developer menu's buttons, one code each: 0 event report server, 1 test ad C, 2 show ad id,
 * 3 Firebase values, 4 test push, 5 test local push, 6 get a hint, 7 get a diamond, 8 show VUID.
 */
public final class w implements View.OnClickListener {
    /** Google's sample native ad unit, which always serves test ads. */
    public static final String TEST_NATIVE_AD_UNIT = "ca-app-pub-3940256099942544/2247696110";
    /** The ad network chosen in the menu's spinner (R.array.admod_channel). */
    public static String testChannel = "admob";

    /**
     * Selects the branch in onClick; a value outside 0 to 8 reaches the default branch, whose
     * throw null raises a NullPointerException.
     */
    public final int code;
    /**
     * Context for every dialog, toast, preference read, notification and test ad this handler
     * makes.
     */
    public final DeveloperActivity activity;

    public w(int code, DeveloperActivity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0: {
                // The hint only shows the expected shape of an address; it is not a default, and
                // the listener reads whatever the field holds when OK is pressed.
                EditText input = new EditText(activity);
                input.setHint("192.168.1.2");
                new AlertDialog.Builder(activity)
                        .setTitle("Event report server")
                        .setView(input)
                        .setPositiveButton(android.R.string.ok, new ServerAddressClickListener(input))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return;
            }
            case 1:
                // This button always asks for kind 2, the unified native ad.
                loadTestAd(activity, 2);
                return;
            case 2: {
                // Reads the flag (false when never stored), inverts it and stores it, so taps
                // alternate: the first stores true, the second false.
                boolean show = !MiscPrefs.INSTANCE.getBoolean(activity, "prefShowAdId", false);
                MiscPrefs.INSTANCE.putBoolean(activity, "prefShowAdId", show);
                toast("Show ad id: " + show);
                return;
            }
            case 3:
                activity.startActivity(new Intent(activity, FirebaseVerificationActivity.class));
                return;
            case 4:
                notify("test_push", "Test push", 4);
                return;
            case 5:
                notify("local_push", "Test local push", 5);
                return;
            case 6:
                HintRewardManager.addRewardHints(1);
                // Read back after adding, with the default count as fallback when the preference
                // was never written, so the toast shows the stored total.
                toast("Hints: " + MiscPrefs.INSTANCE.getInt("prefRewardHintCount", HintRewardManager.DEFAULT_REWARD_HINT_COUNT));
                return;
            case 7:
                DiamondCostConfig.addDiamonds(1);
                toast("Diamonds: " + DiamondCostConfig.getDiamonds());
                return;
            case 8:
                toast("VUID: " + PaintingApplication.Companion.getDeviceVuid());
                return;
            default:
                throw null;
        }
    }

    private void toast(String text) {
        ToastHelper.INSTANCE.makeText(activity, text, Toast.LENGTH_LONG).show();
    }

    /** Posts a notification on the given channel that opens the app, as a push does. */
    private void notify(String channel, String title, int id) {
        // Notification channels exist only from API 26; creating one again with the same id on
        // each tap is allowed.
        if (Build.VERSION.SDK_INT >= 26) {
            activity.getSystemService(NotificationManager.class)
                    .createNotificationChannel(new NotificationChannel(channel, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The id serves as both request code and notification id, so the two push buttons (4 and
        // 5) keep separate intents and separate notifications; FLAG_UPDATE_CURRENT refreshes an
        // earlier intent with the same id, and FLAG_IMMUTABLE is required from API 31.
        PendingIntent open = PendingIntent.getActivity(activity, id, new Intent(activity, SplashActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Posting with the same id replaces the earlier notification from the same button;
        // auto-cancel removes it when tapped.
        NotificationManagerCompat.from(activity).notify(id, new NotificationCompat.Builder(activity, channel)
                .setSmallIcon(com.norsalix.art.R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(activity.getPackageName())
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }

    /** Loads a test native ad of one kind (0 app install, 1 content, 2 unified) into the menu. */
    public static void loadTestAd(DeveloperActivity activity, int kind) {
        // Any channel but "admob" only gets a toast, and returns before the ad container is
        // cleared.
        if (!"admob".equals(testChannel)) {
            ToastHelper.INSTANCE.makeText(activity, "No test ad for " + testChannel, Toast.LENGTH_LONG).show();
            return;
        }
        DeveloperActivity.clearAdContainer(activity);
        AdLoader.Builder builder = new AdLoader.Builder(activity, TEST_NATIVE_AD_UNIT);
        // Any kind other than 0 or 1 falls through to the unified native ad.
        if (kind == 0) {
            builder.forAppInstallAd(activity::wrapAdView);
        } else if (kind == 1) {
            builder.forContentAd(activity::wrapAdView);
        } else {
            builder.forUnifiedNativeAd(activity::wrapAdView);
        }
        // Only failures are reported here; a loaded ad reaches the screen through the wrapAdView
        // callback registered above.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                ToastHelper.INSTANCE.makeText(activity, "Test ad failed: " + errorCode, Toast.LENGTH_LONG).show();
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }
}
