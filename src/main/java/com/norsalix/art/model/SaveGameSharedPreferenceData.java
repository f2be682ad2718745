/*
 * Holds the shared-preference part of a save game as a JSON-mapped object and moves each value
 * between its fields and MiscPrefs keys. Companion.getLocalData builds an instance from the
 * current local values. mergeLocalData folds local values into an existing instance: flags by OR,
 * timestamps by max, the task id set by union, and the install channel only when it is empty here.
 * applyToLocal writes the instance's values back, reading each key first and writing only the ones
 * that differ. Each JSON field name is paired with a different MiscPrefs key, and the same pairing
 * is repeated in all three methods.
 */
package com.norsalix.art.model;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.umeng.pro.MiscPrefs;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

@JsonObject
public final class SaveGameSharedPreferenceData extends SaveGameBaseData {
    /**
     * Created through the marker constructor, which only calls the no-arg one.
     */
    public static final Companion Companion = new Companion(null);
    /** The local data in this form, for Kotlin callers (CloudSaveManager). */
    public static SaveGameSharedPreferenceData getLocalData(Context context) {
        return Companion.getLocalData(context);
    }

    @JsonField(name = "sp_collect_dialog_shown")
    public boolean spCollectDialogShown;
    @JsonField(name = "sp_continue_clicked")
    public boolean spContinueClicked;
    @JsonField(name = "sp_hint_guide_shown")
    public boolean spHintGuideShown;
    /**
     * The constructors and the setter reject null; an empty string counts as no channel, and
     * mergeLocalData fills that gap from the local key.
     */
    @JsonField(name = "sp_install_channel")
    public String spInstallChannel;
    /**
     * The three timestamps are merged by taking the larger value, so a smaller stored value never
     * replaces a larger one during a merge.
     */
    @JsonField(name = "sp_last_launch_timestamp")
    public long spLastLaunchTimestamp;
    @JsonField(name = "sp_last_local_push_timestamp")
    public long spLastLocalPushTimestamp;
    @JsonField(name = "sp_last_show_promotion_timestamp")
    public long spLastShowPromotionTimestamp;
    @JsonField(name = "sp_long_press_guide_shown")
    public boolean spLongPressGuideShown;
    @JsonField(name = "sp_paint_guide_shown")
    public boolean spPaintGuideShown;
    @JsonField(name = "sp_privacy_policy_agreed")
    public boolean spPrivacyPoliceAgreed;
    @JsonField(name = "sp_rate_us_dialog_shown")
    public boolean spRateUsDialogShown;
    @JsonField(name = "sp_reward_loading_dialog_when_painting_shown")
    public boolean spRewardLoadingDialogWhenPaintingShown;
    @JsonField(name = "sp_start_painting_guide_shown")
    public boolean spStartPaintingGuideShown;
    @JsonField(name = "sp_unlimited_hints_promotion_dialog_shown")
    public boolean spUnlimitedHintsPromotionDialogShown;
    /**
     * The constructor and the setter keep the caller's set object itself, so the in-place addAll
     * in mergeLocalData also changes that set for any other holder.
     */
    @JsonField(name = "sp_unlock_task_id_set_string")
    public Set<String> spUnlockTaskIdSetString;

    /**
     * Moves the saved values onto the device. Each key is read first and written only when the
     * stored value differs, so unchanged keys are not rewritten. Booleans are read with a default
     * of false, so a missing key counts as false: a saved false over a missing key writes nothing,
     * and a saved true writes true.
     */
    @Override
    public void applyToLocal(Context context) {
        // Throws on a null context before any key is read or written.
        Intrinsics.checkNotNullParameter(context, "context");

        // Continue-clicked pairs with prefAppContinueClicked; read, compare, then write only on
        // change, the same pattern each later block repeats.
        boolean localContinueClicked = MiscPrefs.INSTANCE.getBoolean(context, "prefAppContinueClicked", false);
        boolean spContinueClicked = getSpContinueClicked();
        if (localContinueClicked != spContinueClicked) {
            MiscPrefs.INSTANCE.putBoolean(context, "prefAppContinueClicked", spContinueClicked);
        }
        // The local and saved sets are checked as a whole with Intrinsics.areEqual, and the whole saved set is
        // written when that check fails.
        if (!Intrinsics.areEqual(MiscPrefs.INSTANCE.getStringSet(context, "prefTaskIdSetShownEnterAd"), getSpUnlockTaskIdSetString())) {
            MiscPrefs.INSTANCE.putStringSet(context, "prefTaskIdSetShownEnterAd", getSpUnlockTaskIdSetString());
        }
        // The promotion timestamp pairs with the prefLastChristmasPromotionTimestamp key; this
        // uses plain inequality, so a smaller saved value still overwrites a larger local one.
        long christmasTimestamp = MiscPrefs.INSTANCE.getLong(context, "prefLastChristmasPromotionTimestamp");
        long lastShowPromotionTimestamp = getSpLastShowPromotionTimestamp();
        if (christmasTimestamp != lastShowPromotionTimestamp) {
            MiscPrefs.INSTANCE.putLong(context, "prefLastChristmasPromotionTimestamp", lastShowPromotionTimestamp);
        }
        // areEqual treats two nulls as equal and otherwise uses equals, so a channel of "x" on
        // both sides writes nothing.
        if (!Intrinsics.areEqual((Object) MiscPrefs.INSTANCE.getString(context, "pref_install_channel"), (Object) getSpInstallChannel())) {
            MiscPrefs.INSTANCE.putString(context, "pref_install_channel", getSpInstallChannel());
        }
        long lastLaunchTimestamp = MiscPrefs.INSTANCE.getLong(context, "prefAppLastLaunchTimestamp");
        long spLastLaunchTimestamp = getSpLastLaunchTimestamp();
        if (lastLaunchTimestamp != spLastLaunchTimestamp) {
            MiscPrefs.INSTANCE.putLong(context, "prefAppLastLaunchTimestamp", spLastLaunchTimestamp);
        }
        long lastLocalPushTimestamp = MiscPrefs.INSTANCE.getLong(context, "prefAppLastLocalPushTimestamp");
        long spLastLocalPushTimestamp = getSpLastLocalPushTimestamp();
        if (lastLocalPushTimestamp != spLastLocalPushTimestamp) {
            MiscPrefs.INSTANCE.putLong(context, "prefAppLastLocalPushTimestamp", spLastLocalPushTimestamp);
        }
        // The privacy flag's key is prefPrivacyPolicyDialogAgreed; unlike mergeLocalData's OR, a
        // saved false here clears a local true.
        boolean localPrivacyPoliceAgreed = MiscPrefs.INSTANCE.getBoolean(context, "prefPrivacyPolicyDialogAgreed", false);
        boolean spPrivacyPoliceAgreed = getSpPrivacyPoliceAgreed();
        if (localPrivacyPoliceAgreed != spPrivacyPoliceAgreed) {
            MiscPrefs.INSTANCE.putBoolean(context, "prefPrivacyPolicyDialogAgreed", spPrivacyPoliceAgreed);
        }
        boolean localRateUsDialogShown = MiscPrefs.INSTANCE.getBoolean(context, "prefRateUsDialogShowed", false);
        boolean spRateUsDialogShown = getSpRateUsDialogShown();
        if (localRateUsDialogShown != spRateUsDialogShown) {
            MiscPrefs.INSTANCE.putBoolean(context, "prefRateUsDialogShowed", spRateUsDialogShown);
        }
        boolean localUnlimitedHintsPromotionDialogShown = MiscPrefs.INSTANCE.getBoolean(context, "prefUnlimitedHintsPromotionDialogShown", false);
        boolean spUnlimitedHintsPromotionDialogShown = getSpUnlimitedHintsPromotionDialogShown();
        if (localUnlimitedHintsPromotionDialogShown != spUnlimitedHintsPromotionDialogShown) {
            MiscPrefs.INSTANCE.putBoolean(context, "prefUnlimitedHintsPromotionDialogShown", spUnlimitedHintsPromotionDialogShown);
        }
        // The collect-dialog flag is stored under prefHashShowCollect.
        boolean localCollectDialogShown = MiscPrefs.INSTANCE.getBoolean(context, "prefHashShowCollect", false);
        boolean spCollectDialogShown = getSpCollectDialogShown();
        if (localCollectDialogShown != spCollectDialogShown) {
            MiscPrefs.INSTANCE.putBoolean(context, "prefHashShowCollect", spCollectDialogShown);
        }
        boolean localRewardLoadingDialogWhenPaintingShown = MiscPrefs.INSTANCE.getBoolean(context, "prefRewardLoadingDialogWhenPaintingShown", false);
        boolean spRewardLoadingDialogWhenPaintingShown = getSpRewardLoadingDialogWhenPaintingShown();
        if (localRewardLoadingDialogWhenPaintingShown != spRewardLoadingDialogWhenPaintingShown) {
            MiscPrefs.INSTANCE.putBoolean(context, "prefRewardLoadingDialogWhenPaintingShown", spRewardLoadingDialogWhenPaintingShown);
        }
        boolean localStartPaintingGuideShown = MiscPrefs.INSTANCE.getBoolean(context, "prefStartPaintGuideShown", false);
        boolean spStartPaintingGuideShown = getSpStartPaintingGuideShown();
        if (localStartPaintingGuideShown != spStartPaintingGuideShown) {
            MiscPrefs.INSTANCE.putBoolean(context, "prefStartPaintGuideShown", spStartPaintingGuideShown);
        }
        boolean localPaintGuideShown = MiscPrefs.INSTANCE.getBoolean(context, "prefPaintGuideShown", false);
        boolean spPaintGuideShown = getSpPaintGuideShown();
        if (localPaintGuideShown != spPaintGuideShown) {
            MiscPrefs.INSTANCE.putBoolean(context, "prefPaintGuideShown", spPaintGuideShown);
        }
        boolean localHintGuideShown = MiscPrefs.INSTANCE.getBoolean(context, "prefHintGuideShown", false);
        boolean spHintGuideShown = getSpHintGuideShown();
        if (localHintGuideShown != spHintGuideShown) {
            MiscPrefs.INSTANCE.putBoolean(context, "prefHintGuideShown", spHintGuideShown);
        }
        boolean localLongPressGuideShown = MiscPrefs.INSTANCE.getBoolean(context, "prefLongPressGuideShown", false);
        boolean spLongPressGuideShown = getSpLongPressGuideShown();
        if (localLongPressGuideShown != spLongPressGuideShown) {
            MiscPrefs.INSTANCE.putBoolean(context, "prefLongPressGuideShown", spLongPressGuideShown);
        }
    }

    /**
     * The getters return fields directly; serialize and applyToLocal read values through them.
     */
    public final boolean getSpCollectDialogShown() {
        return this.spCollectDialogShown;
    }

    public final boolean getSpContinueClicked() {
        return this.spContinueClicked;
    }

    public final boolean getSpHintGuideShown() {
        return this.spHintGuideShown;
    }

    public final String getSpInstallChannel() {
        return this.spInstallChannel;
    }

    public final long getSpLastLaunchTimestamp() {
        return this.spLastLaunchTimestamp;
    }

    public final long getSpLastLocalPushTimestamp() {
        return this.spLastLocalPushTimestamp;
    }

    public final long getSpLastShowPromotionTimestamp() {
        return this.spLastShowPromotionTimestamp;
    }

    public final boolean getSpLongPressGuideShown() {
        return this.spLongPressGuideShown;
    }

    public final boolean getSpPaintGuideShown() {
        return this.spPaintGuideShown;
    }

    public final boolean getSpPrivacyPoliceAgreed() {
        return this.spPrivacyPoliceAgreed;
    }

    public final boolean getSpRateUsDialogShown() {
        return this.spRateUsDialogShown;
    }

    public final boolean getSpRewardLoadingDialogWhenPaintingShown() {
        return this.spRewardLoadingDialogWhenPaintingShown;
    }

    public final boolean getSpStartPaintingGuideShown() {
        return this.spStartPaintingGuideShown;
    }

    public final boolean getSpUnlimitedHintsPromotionDialogShown() {
        return this.spUnlimitedHintsPromotionDialogShown;
    }

    /**
     * Returns the live set, not a copy, so changes made by a caller change this object.
     */
    public final Set<String> getSpUnlockTaskIdSetString() {
        return this.spUnlockTaskIdSetString;
    }

    /**
     * Folds local preferences into this object before it is saved. Flags combine by OR, so a flag
     * set on either side stays set: false here and true locally gives true. Each timestamp is
     * combined with its local value by taking the later one, and the task id set takes the union of both
     * sides.
     */
    @Override
    public void mergeLocalData(Context context, boolean isFirstDownloadMerge, boolean isDelayMerge) {
        // Throws on a null context before any field changes.
        Intrinsics.checkNotNullParameter(context, "context");
        // A flag stays set if it is set here or in the local preferences
        this.spContinueClicked = this.spContinueClicked || MiscPrefs.INSTANCE.getBoolean(context, "prefAppContinueClicked", false);
        // Union in place: {"a"} here and {"a","b"} locally gives {"a","b"}; ids are only added,
        // never removed.
        this.spUnlockTaskIdSetString.addAll(MiscPrefs.INSTANCE.getStringSet(context, "prefTaskIdSetShownEnterAd"));
        // The later value wins: 100 here and 250 locally gives 250, and 0 (the default) never
        // beats a real value.
        this.spLastShowPromotionTimestamp = Math.max(this.spLastShowPromotionTimestamp, MiscPrefs.INSTANCE.getLong(context, "prefLastChristmasPromotionTimestamp"));
        // A non-empty channel here is kept over the local one; only "" is filled, and a missing
        // local key leaves it as "".
        if (this.spInstallChannel.length() == 0) {
            String installChannel = MiscPrefs.INSTANCE.getString(context, "pref_install_channel");
            if (installChannel == null) {
                installChannel = "";
            }
            this.spInstallChannel = installChannel;
        }
        // The same max rule as above: a missing local key reads as 0, and max with 0 never lowers
        // the value here.
        this.spLastLaunchTimestamp = Math.max(this.spLastLaunchTimestamp, MiscPrefs.INSTANCE.getLong(context, "prefAppLastLaunchTimestamp"));
        this.spLastLocalPushTimestamp = Math.max(this.spLastLocalPushTimestamp, MiscPrefs.INSTANCE.getLong(context, "prefAppLastLocalPushTimestamp"));
        // A flag set on either side stays set; a merge can set a flag but never clear it.
        this.spPrivacyPoliceAgreed = this.spPrivacyPoliceAgreed || MiscPrefs.INSTANCE.getBoolean(context, "prefPrivacyPolicyDialogAgreed", false);
        this.spRateUsDialogShown = this.spRateUsDialogShown || MiscPrefs.INSTANCE.getBoolean(context, "prefRateUsDialogShowed", false);
        this.spUnlimitedHintsPromotionDialogShown = this.spUnlimitedHintsPromotionDialogShown || MiscPrefs.INSTANCE.getBoolean(context, "prefUnlimitedHintsPromotionDialogShown", false);
        this.spCollectDialogShown = this.spCollectDialogShown || MiscPrefs.INSTANCE.getBoolean(context, "prefHashShowCollect", false);
        this.spRewardLoadingDialogWhenPaintingShown = this.spRewardLoadingDialogWhenPaintingShown || MiscPrefs.INSTANCE.getBoolean(context, "prefRewardLoadingDialogWhenPaintingShown", false);
        this.spStartPaintingGuideShown = this.spStartPaintingGuideShown || MiscPrefs.INSTANCE.getBoolean(context, "prefStartPaintGuideShown", false);
        this.spPaintGuideShown = this.spPaintGuideShown || MiscPrefs.INSTANCE.getBoolean(context, "prefPaintGuideShown", false);
        this.spHintGuideShown = this.spHintGuideShown || MiscPrefs.INSTANCE.getBoolean(context, "prefHintGuideShown", false);
        this.spLongPressGuideShown = this.spLongPressGuideShown || MiscPrefs.INSTANCE.getBoolean(context, "prefLongPressGuideShown", false);
    }

    /**
     * Stores each argument as given with no merge rules; a null set or channel makes the checks
     * throw before any field is assigned.
     */
    public SaveGameSharedPreferenceData(boolean spContinueClicked, Set<String> spUnlockTaskIdSetString, long spLastShowPromotionTimestamp, String spInstallChannel, long spLastLaunchTimestamp, long spLastLocalPushTimestamp, boolean spPrivacyPoliceAgreed, boolean spRateUsDialogShown, boolean spUnlimitedHintsPromotionDialogShown, boolean spCollectDialogShown, boolean spRewardLoadingDialogWhenPaintingShown, boolean spStartPaintingGuideShown, boolean spPaintGuideShown, boolean spHintGuideShown, boolean spLongPressGuideShown) {
        super();
        Intrinsics.checkNotNullParameter(spUnlockTaskIdSetString, "spUnlockTaskIdSetString");
        Intrinsics.checkNotNullParameter(spInstallChannel, "spInstallChannel");
        this.spContinueClicked = spContinueClicked;
        this.spUnlockTaskIdSetString = spUnlockTaskIdSetString;
        this.spLastShowPromotionTimestamp = spLastShowPromotionTimestamp;
        this.spInstallChannel = spInstallChannel;
        this.spLastLaunchTimestamp = spLastLaunchTimestamp;
        this.spLastLocalPushTimestamp = spLastLocalPushTimestamp;
        this.spPrivacyPoliceAgreed = spPrivacyPoliceAgreed;
        this.spRateUsDialogShown = spRateUsDialogShown;
        this.spUnlimitedHintsPromotionDialogShown = spUnlimitedHintsPromotionDialogShown;
        this.spCollectDialogShown = spCollectDialogShown;
        this.spRewardLoadingDialogWhenPaintingShown = spRewardLoadingDialogWhenPaintingShown;
        this.spStartPaintingGuideShown = spStartPaintingGuideShown;
        this.spPaintGuideShown = spPaintGuideShown;
        this.spHintGuideShown = spHintGuideShown;
        this.spLongPressGuideShown = spLongPressGuideShown;
    }

    // Each bit set in mask replaces the matching argument by its default value
    public SaveGameSharedPreferenceData(boolean continueClicked, Set unlockTaskIdSet, long lastShowPromotionTimestamp, String installChannel, long lastLaunchTimestamp, long lastLocalPushTimestamp, boolean privacyPoliceAgreed, boolean rateUsDialogShown, boolean unlimitedHintsPromotionDialogShown, boolean collectDialogShown, boolean rewardLoadingDialogWhenPaintingShown, boolean startPaintingGuideShown, boolean paintGuideShown, boolean hintGuideShown, boolean longPressGuideShown, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask, counted from 1 for the first argument, swaps that argument for its
        // default. For example, mask 8 replaces only installChannel with "" and keeps the other
        // fourteen arguments. A set bit 2 gives a new empty LinkedHashSet for each call. The
        // marker argument is not read.
        this((mask & 1) != 0 ? false : continueClicked, (mask & 2) != 0 ? new LinkedHashSet() : unlockTaskIdSet, (mask & 4) != 0 ? 0 : lastShowPromotionTimestamp, (mask & 8) != 0 ? "" : installChannel, (mask & 16) != 0 ? 0 : lastLaunchTimestamp, (mask & 32) != 0 ? 0 : lastLocalPushTimestamp, (mask & 64) != 0 ? false : privacyPoliceAgreed, (mask & 128) != 0 ? false : rateUsDialogShown, (mask & 256) != 0 ? false : unlimitedHintsPromotionDialogShown, (mask & 512) != 0 ? false : collectDialogShown, (mask & 1024) != 0 ? false : rewardLoadingDialogWhenPaintingShown, (mask & 2048) != 0 ? false : startPaintingGuideShown, (mask & 4096) != 0 ? false : paintGuideShown, (mask & 8192) != 0 ? false : hintGuideShown, (mask & 16384) != 0 ? false : longPressGuideShown);
    }

    /**
     * 32767 has all fifteen low bits set, so every argument is replaced: flags false, timestamps
     * 0, channel "", set a new empty LinkedHashSet. The nulls passed here never reach the checking
     * constructor. The mapper's parse uses this constructor.
     */
    public SaveGameSharedPreferenceData() {
        this(false, null, 0L, null, 0L, 0L, false, false, false, false, false, false, false, false, false, 32767, null);
    }

    public static final class Companion {
        public Companion() {
        }

        @WorkerThread
        public final SaveGameSharedPreferenceData getLocalData(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String installChannel = MiscPrefs.INSTANCE.getString(context, "pref_install_channel");
            return new SaveGameSharedPreferenceData(MiscPrefs.INSTANCE.getBoolean(context, "prefAppContinueClicked", false), MiscPrefs.INSTANCE.getStringSet(context, "prefTaskIdSetShownEnterAd"), MiscPrefs.INSTANCE.getLong(context, "prefLastChristmasPromotionTimestamp"), installChannel != null ? installChannel : "", MiscPrefs.INSTANCE.getLong(context, "prefAppLastLaunchTimestamp"), MiscPrefs.INSTANCE.getLong(context, "prefAppLastLocalPushTimestamp"), MiscPrefs.INSTANCE.getBoolean(context, "prefPrivacyPolicyDialogAgreed", false), MiscPrefs.INSTANCE.getBoolean(context, "prefRateUsDialogShowed", false), MiscPrefs.INSTANCE.getBoolean(context, "prefUnlimitedHintsPromotionDialogShown", false), MiscPrefs.INSTANCE.getBoolean(context, "prefHashShowCollect", false), MiscPrefs.INSTANCE.getBoolean(context, "prefRewardLoadingDialogWhenPaintingShown", false), MiscPrefs.INSTANCE.getBoolean(context, "prefStartPaintGuideShown", false), MiscPrefs.INSTANCE.getBoolean(context, "prefPaintGuideShown", false), MiscPrefs.INSTANCE.getBoolean(context, "prefHintGuideShown", false), MiscPrefs.INSTANCE.getBoolean(context, "prefLongPressGuideShown", false));
        }

        @WorkerThread
        public final void clearLocalData(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
        }

        /**
         * The marker is not read; delegates to the no-arg constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The setters assign directly, with none of the OR, max or union rules of mergeLocalData.
     */
    public final void setSpContinueClicked(boolean spContinueClicked) {
        this.spContinueClicked = spContinueClicked;
    }

    /**
     * Throws on null, so a field set through here is never null.
     */
    public final void setSpUnlockTaskIdSetString(Set<String> spUnlockTaskIdSetString) {
        Intrinsics.checkNotNullParameter(spUnlockTaskIdSetString, "<set-?>");
        this.spUnlockTaskIdSetString = spUnlockTaskIdSetString;
    }

    public final void setSpLastShowPromotionTimestamp(long spLastShowPromotionTimestamp) {
        this.spLastShowPromotionTimestamp = spLastShowPromotionTimestamp;
    }

    /**
     * Throws on null; pass "" when there is no channel.
     */
    public final void setSpInstallChannel(String spInstallChannel) {
        Intrinsics.checkNotNullParameter(spInstallChannel, "<set-?>");
        this.spInstallChannel = spInstallChannel;
    }

    public final void setSpLastLaunchTimestamp(long spLastLaunchTimestamp) {
        this.spLastLaunchTimestamp = spLastLaunchTimestamp;
    }

    public final void setSpLastLocalPushTimestamp(long spLastLocalPushTimestamp) {
        this.spLastLocalPushTimestamp = spLastLocalPushTimestamp;
    }

    public final void setSpPrivacyPoliceAgreed(boolean spPrivacyPoliceAgreed) {
        this.spPrivacyPoliceAgreed = spPrivacyPoliceAgreed;
    }

    public final void setSpRateUsDialogShown(boolean spRateUsDialogShown) {
        this.spRateUsDialogShown = spRateUsDialogShown;
    }

    public final void setSpUnlimitedHintsPromotionDialogShown(boolean spUnlimitedHintsPromotionDialogShown) {
        this.spUnlimitedHintsPromotionDialogShown = spUnlimitedHintsPromotionDialogShown;
    }

    public final void setSpCollectDialogShown(boolean spCollectDialogShown) {
        this.spCollectDialogShown = spCollectDialogShown;
    }

    public final void setSpRewardLoadingDialogWhenPaintingShown(boolean spRewardLoadingDialogWhenPaintingShown) {
        this.spRewardLoadingDialogWhenPaintingShown = spRewardLoadingDialogWhenPaintingShown;
    }

    public final void setSpStartPaintingGuideShown(boolean spStartPaintingGuideShown) {
        this.spStartPaintingGuideShown = spStartPaintingGuideShown;
    }

    public final void setSpPaintGuideShown(boolean spPaintGuideShown) {
        this.spPaintGuideShown = spPaintGuideShown;
    }

    public final void setSpHintGuideShown(boolean spHintGuideShown) {
        this.spHintGuideShown = spHintGuideShown;
    }

    public final void setSpLongPressGuideShown(boolean spLongPressGuideShown) {
        this.spLongPressGuideShown = spLongPressGuideShown;
    }
}
