/*
 * Adds hints to a stored reward count, refills a periodic allowance no more than once per day, and
 * toggles an unlimited-hints flag. Counts and flags are kept in MiscPrefs under fixed keys.
 * Changes reach observers through RewardHintManager.hintCount and unlimitedHintsLiveData.
 * setPeriodicalHints always ends in refillPeriodicalHints, and that in turn goes through
 * addRewardHints.
 */
package com.umeng.pro;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Static hint bookkeeping kept in MiscPrefs; both lazy fields build their objects on first
 * use.
 */
public final class HintRewardManager {
    public static final HintRewardManager INSTANCE = null;
    public static final int DEFAULT_REWARD_HINT_COUNT = 3;
    public static final int MAX_PERIODIC_HINT_COUNT = 5;
    public static final int MAX_HINT_COUNT = 8;
    public static final int MIN_HINT_COUNT = 1;
    /** The hints that a reward granted by another screen brings. */
    public static final int rewardHintCount = DEFAULT_REWARD_HINT_COUNT;
    public static final Lazy rewardHintManagerLazy;
    public static final Lazy periodicHintConfigLazy;
    public static final MutableLiveData<Boolean> unlimitedHintsLiveData;

    static {
        Intrinsics.checkNotNullExpressionValue(HintRewardManager.class.getSimpleName(), "HintRewardManager::class.java.simpleName");
        rewardHintManagerLazy = LazyKt.lazy(HintRewardsFactory.INSTANCE);
        periodicHintConfigLazy = LazyKt.lazy(PeriodicHintConfigFactory.INSTANCE);
        unlimitedHintsLiveData = new MutableLiveData<>();
        // Seeds the LiveData from the stored flag, which defaults to false; postValue delivers the
        // value to observers later on the main thread, not during class initialization.
        unlimitedHintsLiveData.postValue(Boolean.valueOf(MiscPrefs.getBooleanWithDefault(MiscPrefs.INSTANCE, "prefGrantUnlimitedHints", false, 2)));
    }

    public static final void refillPeriodicalHints() {
        boolean z;
        int i;
        PeriodicHintConfig value = (PeriodicHintConfig) periodicHintConfigLazy.getValue();
        if (value != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // A refill happens only when the feature is enabled and strictly more than 86,400,000
            // ms have passed since the last fill. For example, with the last fill at t, a call at
            // t+86,400,001 fills, but a call at exactly t+86,400,000 does not.
            if (PeriodicHintConfig.state.getEnable() && currentTimeMillis - PeriodicHintConfig.state.getLastFillTime() > TimeUnit.DAYS.toMillis(1L)) {
                // The new timestamp goes to both the shared state and prefs before any hints are
                // added, so the next call measures from this fill.
                PeriodicHintConfig.state.setLastFillTime(currentTimeMillis);
                MiscPrefs.INSTANCE.putLong2("prefPeriodicalHintFillTimestamp", currentTimeMillis);
                z = true;
            } else {
                z = false;
            }
            if (z) {
                i = PeriodicHintConfig.state.getCountPerTime();
            } else {
                i = 0;
            }
            // When no refill is due, i stays 0, and addRewardHints returns at once for
            // non-positive amounts, so nothing is written.
            addRewardHints(i);
            return;
        }
        throw null;
    }

    public static final void setPeriodicalHints(boolean z, int i) {
        PeriodicHintConfig value = (PeriodicHintConfig) periodicHintConfigLazy.getValue();
        if (value != null) {
            int i2 = 0;
            // Prefs are rewritten only when the enable flag changes. Enabling stores i as the
            // per-fill count and disabling stores 0, and either way value.refresh() is called
            // afterwards.
            if (z != MiscPrefs.getBooleanWithDefault(MiscPrefs.INSTANCE, "prefPeriodicalHintEnable", false, 2)) {
                MiscPrefs.INSTANCE.putBoolean3("prefPeriodicalHintEnable", z);
                MiscPrefs preferenceStore = MiscPrefs.INSTANCE;
                if (z) {
                    // For example, (true, 2) after the feature was disabled stores enable=true and
                    // count=2, while (false, 7) stores count 0.
                    i2 = i;
                }
                preferenceStore.putInt2("prefPeriodicalHintCount", i2);
                value.refresh();
            }
            // Runs on every call, so even a call that leaves the flag unchanged still refills once
            // a day has passed.
            refillPeriodicalHints();
            return;
        }
        throw null;
    }

    public static final RewardHintManager getRewardHintManager() {
        return (RewardHintManager) rewardHintManagerLazy.getValue();
    }

    public static final void addRewardHints(int i) {
        // Zero or negative amounts return before the manager is created or prefs are read.
        if (i <= 0) {
            return;
        }
        RewardHintManager rewardHintManager = getRewardHintManager();
        if (rewardHintManager == null) {
            throw null;
        }
        if (i > 0) {
            // A missing stored count reads as DEFAULT_REWARD_HINT_COUNT. A first call with i = 2
            // therefore writes 3 + 2 = 5 and posts 5 to hintCount.
            int count = MiscPrefs.INSTANCE.getInt("prefRewardHintCount", DEFAULT_REWARD_HINT_COUNT) + i;
            MiscPrefs.INSTANCE.putInt2("prefRewardHintCount", count);
            rewardHintManager.hintCount.postValue(count);
        }
    }

    public static final void setUnlimitedHints(Context context, boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The pref is written and a sync of type_shared_preference is requested only when the
        // stored value differs. The LiveData is posted in both cases, so observers always receive
        // the requested value.
        if (MiscPrefs.INSTANCE.getBoolean2(context, "prefGrantUnlimitedHints", false) != z) {
            MiscPrefs.INSTANCE.putBoolean2(context, "prefGrantUnlimitedHints", z);
            CloudSaveManager.INSTANCE.syncType(context, "type_shared_preference");
        }
        unlimitedHintsLiveData.postValue(Boolean.valueOf(z));
    }
}
