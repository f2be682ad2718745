package com.umeng.pro;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The daily check-in's stored progress: how many days are claimed
 * (pref2020HalloweenLastSignInDayCount) and the day the last one was claimed on
 * (pref2020HalloweenLastSignInDayString), written by SignInDialogFragment.claimReward.
 */
public final class SignInHelper {
    private SignInHelper() {
    }

    /** Today as yyyy-MM-dd, the form in which the day of the last claim is stored. */
    public static String getTodayString() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** The number of days claimed so far; the next claim is for the day after it. */
    public static int getLastSignInDayCount(Context context) {
        return MiscPrefs.INSTANCE.getInt(context, "pref2020HalloweenLastSignInDayCount", 0);
    }
}
