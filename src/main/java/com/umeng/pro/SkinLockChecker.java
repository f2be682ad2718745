package com.umeng.pro;

import android.content.Context;

/**
 * Whether the Halloween skin must be earned: while the sign-in event is on, the skin is the
 * reward of its sign-in days ("pref2020HalloweenObtain") and stays locked until then.
 */
public final class SkinLockChecker {
    private SkinLockChecker() {
    }

    public static boolean isLocked(Context context) {
        return AppBuildConfig.enableSignIn;
    }
}
