/*
 * Carries five user settings through a cloud save, each mapped onto a MiscPrefs key: the highlight
 * area onto prefHighlightAreaPattern as an int, the other four onto boolean keys.
 * Companion.getLocalData reads the keys into a new instance, and mergeLocalData replaces the
 * fields from the keys only when isPrevLogin is set. applyToLocal writes the fields back to the
 * keys. Where a key is read without a field to fall back on, the fallbacks are 3, the two
 * AppBuildConfig values and true for both show flags.
 */
package com.norsalix.art.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.umeng.pro.AppBuildConfig;
import com.umeng.pro.MiscPrefs;

@JsonObject
public final class SaveGameSettingsData extends SaveGameBaseData {

    public static final Companion Companion = new Companion();
    /** The local data in this form, for Kotlin callers (CloudSaveManager). */
    public static SaveGameSettingsData getLocalData(Context context) {
        return Companion.getLocalData(context);
    }

    /**
     * Stored as an int under prefHighlightAreaPattern; 3 is the fallback used when the key is
     * missing.
     */
    @JsonField(name = "highlight_area")
    public int highlightArea;

    @JsonField(name = "finish_vibration")
    public boolean finishVibration;

    @JsonField(name = "fill_animation")
    public boolean fillAnimation;

    @JsonField(name = "show_double_hints_gift")
    public boolean showDoubleHintsGift;

    @JsonField(name = "show_complete_in_library")
    public boolean showCompleteInLibrary;

    /**
     * Create default
     */
    public SaveGameSettingsData() {
        // These defaults match the fallbacks of getLocalData, so a fresh object and an empty
        // preference store describe the same settings; the JSON mapper starts from this
        // constructor.
        this(3, AppBuildConfig.vibrateDefaultValue, AppBuildConfig.paintAnimEffect, true, true);
    }

    /**
     * Create new
     */
    public SaveGameSettingsData(int highlightArea, boolean finishVibration, boolean fillAnimation,
                                boolean showDoubleHintsGift, boolean showCompleteInLibrary) {
        this.highlightArea = highlightArea;
        this.finishVibration = finishVibration;
        this.fillAnimation = fillAnimation;
        this.showDoubleHintsGift = showDoubleHintsGift;
        this.showCompleteInLibrary = showCompleteInLibrary;
    }


    @Override
    public void applyToLocal(@NonNull Context context) {
        // Each setting is written only when it differs from what is stored. Example: stored
        // pattern 3 and highlightArea 5 writes 5, but with no key stored and highlightArea 3 the
        // read returns the fallback 3, nothing is written and the key stays absent.
        int highlightPattern =
                MiscPrefs.INSTANCE.getInt(context, "prefHighlightAreaPattern", 3);
        if (highlightPattern != highlightArea) {
            MiscPrefs.INSTANCE
                    .putInt(context, "prefHighlightAreaPattern", highlightArea);
        }

        if (MiscPrefs.INSTANCE.getBoolean(context, "prefFinishedVibration",
                AppBuildConfig.vibrateDefaultValue) != finishVibration) {
            MiscPrefs.INSTANCE.putBoolean(context, "prefFinishedVibration",
                    finishVibration);
        }

        if (MiscPrefs.INSTANCE.getBoolean(context, "prefAnimEffectThumbnail",
                AppBuildConfig.paintAnimEffect) != fillAnimation) {
            MiscPrefs.INSTANCE.putBoolean(context, "prefAnimEffectThumbnail",
                    fillAnimation);
        }

        // Both show flags fall back to true, the same as in getLocalData, so the comparison sees a
        // missing key as true.
        if (MiscPrefs.INSTANCE.getBoolean(context, "prefShowDoubleHints", true) !=
                showDoubleHintsGift) {
            MiscPrefs.INSTANCE.putBoolean(context, "prefShowDoubleHints",
                    showDoubleHintsGift);
        }

        if (MiscPrefs.INSTANCE.getBoolean(context, "prefShowCompleteInLibrary", true)
                != showCompleteInLibrary) {
            MiscPrefs.INSTANCE.putBoolean(context, "prefShowCompleteInLibrary",
                    showCompleteInLibrary);
        }
    }

    public final boolean getFillAnimation() {
        return fillAnimation;
    }

    public final boolean getFinishVibration() {
        return finishVibration;
    }

    public final int getHighlightArea() {
        return highlightArea;
    }

    public final boolean getShowCompleteInLibrary() {
        return showCompleteInLibrary;
    }

    public final boolean getShowDoubleHintsGift() {
        return showDoubleHintsGift;
    }

    @Override
    public void mergeLocalData(@NonNull Context context, boolean isPrevLogin, boolean isMigration) {
        // Without isPrevLogin the downloaded settings are kept whole and the local preferences are
        // not read.
        if (isPrevLogin) {
            // Each current field is passed as the fallback, so a key that was never stored leaves
            // the downloaded value in place rather than resetting it to a default.
            highlightArea = MiscPrefs.INSTANCE.getInt(context, "prefHighlightAreaPattern",
                            highlightArea);
            finishVibration = MiscPrefs.INSTANCE
                    .getBoolean(context, "prefFinishedVibration",
                            finishVibration);
            fillAnimation = MiscPrefs.INSTANCE.getBoolean(context,
                    "prefAnimEffectThumbnail", fillAnimation);
            showDoubleHintsGift = MiscPrefs.INSTANCE.getBoolean(context,
                    "prefShowDoubleHints", showDoubleHintsGift);
            showCompleteInLibrary = MiscPrefs.INSTANCE.getBoolean(context,
                    "prefShowCompleteInLibrary", showCompleteInLibrary);
        }
    }

    public final void setFillAnimation(boolean fillAnimation) {
        this.fillAnimation = fillAnimation;
    }

    public final void setFinishVibration(boolean finishVibration) {
        this.finishVibration = finishVibration;
    }

    public final void setHighlightArea(int highlightArea) {
        this.highlightArea = highlightArea;
    }

    public final void setShowCompleteInLibrary(boolean showCompleteInLibrary) {
        this.showCompleteInLibrary = showCompleteInLibrary;
    }

    public final void setShowDoubleHintsGift(boolean showDoubleHintsGift) {
        this.showDoubleHintsGift = showDoubleHintsGift;
    }

    /**
     * Static
     */
    @SuppressWarnings("unused")
    public static final class Companion {

        public Companion() {
        }

        /**
         * Get data from local
         */
        @WorkerThread
        public final SaveGameSettingsData getLocalData(@NonNull Context context) {
            // Every key is read with its fixed fallback, so the result is complete even on a
            // device where no setting was ever changed.
            int highlightArea = MiscPrefs.INSTANCE.getInt
                    (context, "prefHighlightAreaPattern", 3);
            boolean finishVibration = MiscPrefs.INSTANCE.getBoolean(context,
                    "prefFinishedVibration", AppBuildConfig.vibrateDefaultValue);
            boolean fillAnimation = MiscPrefs.INSTANCE.getBoolean(context,
                    "prefAnimEffectThumbnail", AppBuildConfig.paintAnimEffect);
            boolean showDoubleHintGift = MiscPrefs.INSTANCE.getBoolean(context,
                    "prefShowDoubleHints", true);
            boolean showCompleteInLibrary = MiscPrefs.INSTANCE.getBoolean(context,
                    "prefShowCompleteInLibrary", true);
            return new SaveGameSettingsData(highlightArea, finishVibration, fillAnimation,
                    showDoubleHintGift, showCompleteInLibrary);
        }

        /**
         * Delete data from local
         */
        @WorkerThread
        public final void clearLocalData(@NonNull Context context) {
        }
    }
}
