package com.umeng.pro;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.PaintingTaskListActivity;

/**
 * Observes the active subscription purchase: while one is held the subscription bonus is on, and
 * the achievement rewards are collected with it.
 */
public final class SubscriptionPurchaseObserver implements Observer<Purchase> {
    public final PaintingTaskListActivity activity;

    public SubscriptionPurchaseObserver(PaintingTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Purchase purchase) {
        activity.bonusActive = purchase != null;
        PaintingTaskListActivity.collectAchievementRewards(activity);
    }
}
