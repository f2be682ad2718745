/*
 * Dispatches taps on the painting screen's buttons by the kind chosen at construction; each branch
 * reads or changes PaintingTaskActivity's state directly and logs an analytics event. Results from
 * the hint store and chest screens come back to the activity under request codes 101 and 114.
 */
package com.umeng.pro;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.DiamondRewardFinishActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;

/**
 * The clicks of the painting screen's buttons. kind: 0 music, 1 back, 2 reset the zoom, 3 the
 * treasure chest, 4 the double-hints offer, 5 settings, 6 the hint store.
 */
public final class PaintingClickListener implements View.OnClickListener {
    public final int kind;
    public final PaintingTaskActivity activity;

    public PaintingClickListener(int kind, PaintingTaskActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                toggleMusic();
                break;
            case 1:
                activity.onBackPressed();
                break;
            case 2:
                resetScale();
                break;
            case 3:
                openChest();
                break;
            case 4:
                takeDoubleHints();
                break;
            case 5:
                openSettings();
                break;
            case 6:
                AnalyticsReporter.logEvent("PaintingTaskActivity_IAB_onClick");
                activity.startActivityForResult(HintStoreBaseActivity.createStoreIntent(activity, true), 101);
                break;
            default:
                // Any kind outside 0 to 6 is a construction error and throws on the first tap.
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    /** Playing music stops and the choice is kept; stopped music starts again. */
    private void toggleMusic() {
        ProFeatureGate player = activity.musicPlayer;
        // No player counts as stopped, so the first tap starts music; play is both the new state
        // and the saved preference.
        boolean play = player == null || !player.isPlaying();
        if (play) {
            PaintingTaskActivity.startMusic(activity);
        } else {
            // Releasing the player and clearing the field means the next tap sees no player and
            // calls startMusic again.
            player.release();
            activity.musicPlayer = null;
        }
        MiscPrefs.INSTANCE.putBoolean(activity, "prefPlayPaintingMusic", play);
        AnalyticsReporter.logEvent("PaintingTaskActivity_Music_onClick", EventHelper.bundleOf("play", String.valueOf(play)));
    }

    /**
     * Shows the whole picture again. When the picture is done (the finish path clicks this), a
     * task that was opened unpainted may show the finish ad.
     */
    private void resetScale() {
        PaintingTaskActivity.getTaskView(activity).resetScaleAndCenter();
        PaintingTask task = activity.paintingTask;
        boolean done = task != null && task.getExecuteStatus() == ExecuteStatus.Done;
        // All three gates must pass: the task is Done, the activity's shouldShowAdOnReset flag is
        // set, and the frequency helper allows ad_finish_detail.
        if (done && activity.shouldShowAdOnReset && AdShowFrequencyHelper.shouldShowAd("ad_finish_detail", true, activity)) {
            boolean shown;
            // Placement-managed finish ads show only when one is already loaded; otherwise the ad
            // helper loads and shows, reporting whether it did.
            if (AdHelper.INSTANCE.usesPlacementManager("finish")) {
                shown = AdPlacementManager.INSTANCE.isReady("finish");
                if (shown) {
                    AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "finish", false, null, 6, null);
                }
            } else {
                shown = AdHelper.INSTANCE.loadAndShowAd(activity, "finish", PaintingTaskActivity.finishAdLocations, false, null, null);
            }
            if (shown) {
                // The skip count is reset only when an ad actually showed, so a missed ad leaves
                // the count as it was.
                AdShowFrequencyHelper.resetSkipCount("ad_finish_detail");
            }
        }
    }

    /** A full chest (500 plays) opens the painting box reward; its diamonds come back as 114. */
    private void openChest() {
        if (activity.playCount >= 500) {
            // Only 500 are spent and the rest is kept; for example, a count of 730 leaves 230,
            // which is saved at once so the chest progress survives a restart.
            activity.playCount -= 500;
            MiscPrefs.INSTANCE.putInt(activity, "prefPlayCount", activity.playCount);
            activity.updateChestProgress();
            activity.startActivityForResult(DiamondRewardFinishActivity.Companion.createIntent(activity, 0, 0), 114);
            AnalyticsReporter.logEvent("PaintingTaskActivity_Chest_onClick");
        }
    }

    /** The offer grants two hints for one rewarded ad, and closes. */
    private void takeDoubleHints() {
        // The offer hides, and its animator is paused with its pending restart runnable removed,
        // so that runnable cannot bring the offer back.
        activity.clDoubleHints.setVisibility(View.GONE);
        activity.doubleHintsAnimator.setPaused(true);
        activity.doubleHintsAnimator.getHandler().removeCallbacks(activity.doubleHintsAnimator.getRestartRunnable());
        Bundle bundle = new Bundle();
        bundle.putString("cardName", activity.getIntent().getStringExtra("extra_id"));
        AnalyticsReporter.logEvent("DoubleHints_Icon_onClick", bundle);
        PaintingTaskActivity.showHintAd(activity, 2 * HintRewardManager.MIN_HINT_COUNT);
    }

    private void openSettings() {
        SettingsDialogFragment dialog = new SettingsDialogFragment();
        Bundle arguments = new Bundle();
        // The dialog starts from the activity's current orientation, and settingsChangedListener
        // receives the changes when the dialog is dismissed.
        arguments.putInt("screen_orientation", activity.orientation);
        dialog.setArguments(arguments);
        dialog.dismissCallback = activity.settingsChangedListener;
        dialog.show(activity.getSupportFragmentManager(), "settings");
        AnalyticsReporter.logEvent("PaintingTaskActivity_Settings_onClick");
    }
}
