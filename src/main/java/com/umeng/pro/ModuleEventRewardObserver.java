package com.umeng.pro;

import android.view.View;

import com.norsalix.art.activity.ModuleEventFinishActivity;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Runs once the finished groups are stored as claimed: grants the screen's diamonds and lets the
 * next touch close it. A touch sends several events, so only the first completion grants.
 */
public final class ModuleEventRewardObserver implements CompletableObserver {
    public final ModuleEventFinishActivity activity;

    public ModuleEventRewardObserver(ModuleEventFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        if (activity.canFinish) {
            return;
        }
        activity.canFinish = true;
        activity.diamondViewModel.addDiamonds(activity.diamondCount);
        activity.claimView.setVisibility(View.GONE);
        activity.closeImage.setVisibility(View.VISIBLE);
        AnalyticsReporter.Companion.logEvent("ModuleEvent_Reward_Claimed",
                EventHelper.bundleOf("group", activity.groupName, "diamonds", String.valueOf(activity.diamondCount)));
    }

    @Override
    public void onError(Throwable e) {
        // The claim could not be stored: no diamonds are granted, and a touch closes the screen.
        activity.canFinish = true;
    }
}
