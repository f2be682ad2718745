/*
 * Runs when the player confirms a token exchange in the holiday dialog: it spends tokens, grants
 * hints or diamonds, plays a reward pop-up and logs the exchange. The token balance is read from
 * the fragment's view model and written back to preferences and the shared token repository.
 * Rewards come from the exchange view and depend on the fragment's unlimited-hints mode. The
 * fragment's one animator set is cancelled and rebuilt on each confirm, so a new exchange replaces
 * any pop-up still running.
 */
package com.umeng.pro;

import android.view.View;
import com.norsalix.art.R;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import com.norsalix.art.view.XmasFestivalExchangeView;
import kotlin.jvm.internal.Intrinsics;

public final class ExchangeAnimationTask implements ExchangeConfirmDialog.OnConfirmListener {
    public final XmasFestivalDialogFragment fragment;

    /**
     * Tokens this exchange costs; it also picks the reward image and is sent as the analytics
     * button value.
     */
    public final int cost;

    public final XmasFestivalExchangeView exchangeView;

    public ExchangeAnimationTask(XmasFestivalDialogFragment xmasFestivalDialogFragment, int i, XmasFestivalExchangeView xmasFestivalExchangeView) {
        this.fragment = xmasFestivalDialogFragment;
        this.cost = i;
        this.exchangeView = xmasFestivalExchangeView;
    }

    @Override
    public void onConfirm() {
        XmasTokenViewModel tokenViewModel = this.fragment.xmasTokenViewModel;
        if (tokenViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("xmasTokenViewModel");
            throw null;
        }
        int tokenCost = this.cost;
        // A missing LiveData value counts as zero tokens.
        Integer value = (Integer) tokenViewModel.getTokenCount().getValue();
        if (value == null) {
            value = Integer.valueOf(0);
        }
        Intrinsics.checkNotNullExpressionValue(value, "tokenCount.value ?: 0");
        int tokenCount = value.intValue();
        // Deduct the spent tokens
        if (tokenCount >= tokenCost) {
            // Reached only when the balance covers the cost; with 120 tokens and a cost of 100,
            // the stored balance becomes 20.
            int count = tokenCount - tokenCost;
            XmasRewardRules xmasRewardRules = XmasRewardRules.INSTANCE;
            if (count >= 0) {
                TokenCounter repository = xmasRewardRules.getTokenRepository();
                if (repository == null) {
                    throw null;
                }
                // The new balance is written to preferences and then to the repository LiveData,
                // so both hold the same count.
                MiscPrefs.INSTANCE.putInt("pref2020XmasTokenCount", count);
                repository.tokenCount.setValue(count);
            }
        }
        XmasFestivalExchangeView xmasFestivalExchangeView = this.exchangeView;
        kotlin.Pair<Integer, Integer> reward;
        // Unlimited-hints mode grants no hints and only that mode's diamonds; otherwise the view's
        // hint and diamond amounts are used.
        if (this.fragment.isUnlimitedHints) {
            reward = new kotlin.Pair<>(0, xmasFestivalExchangeView.unlimitedHintsDiamonds);
        } else {
            reward = new kotlin.Pair<>(xmasFestivalExchangeView.rewardHints, xmasFestivalExchangeView.rewardDiamonds);
        }
        int hints = reward.getFirst();
        int diamonds = reward.getSecond();
        // Each reward is applied only when it is positive, so a zero amount leaves its view model
        // untouched.
        if (hints > 0) {
            HintRewardViewModel hintViewModel = this.fragment.cardViewModel;
            if (hintViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hintViewModel");
                throw null;
            }
            hintViewModel.updateHintCount(hints);
        }
        if (diamonds > 0) {
            DiamondViewModel diamondViewModel = this.fragment.secondViewModel;
            if (diamondViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("diamondViewModel");
                throw null;
            }
            diamondViewModel.addDiamonds(diamonds);
        }
        boolean unlimitedHints = this.fragment.isUnlimitedHints;
        // Stops any earlier show/hide sequence before the image is reset and new animators are
        // queued on the same set.
        this.fragment.animatorSet.cancel();
        // Pick the animation image for the exchanged tier
        int imageRes;
        if (unlimitedHints) {
            // Costs 5, 50, 100, 150 and 200 map to tiers 1 to 5; any other cost falls to tier 6,
            // so a cost of 75 shows tier 6.
            switch (this.cost) {
                case 5:
                    imageRes = R.drawable.img_congratulations_reward_1_hint;
                    break;
                case 50:
                    imageRes = R.drawable.img_congratulations_reward_2_hint;
                    break;
                case 100:
                    imageRes = R.drawable.img_congratulations_reward_3_hint;
                    break;
                case 150:
                    imageRes = R.drawable.img_congratulations_reward_4_hint;
                    break;
                case 200:
                    imageRes = R.drawable.img_congratulations_reward_5_hint;
                    break;
                default:
                    imageRes = R.drawable.img_congratulations_reward_6_hint;
                    break;
            }
        } else {
            switch (this.cost) {
                case 5:
                    imageRes = R.drawable.img_congratulations_reward_1;
                    break;
                case 50:
                    imageRes = R.drawable.img_congratulations_reward_2;
                    break;
                case 100:
                    imageRes = R.drawable.img_congratulations_reward_3;
                    break;
                case 150:
                    imageRes = R.drawable.img_congratulations_reward_4;
                    break;
                case 200:
                    imageRes = R.drawable.img_congratulations_reward_5;
                    break;
                default:
                    imageRes = R.drawable.img_congratulations_reward_6;
                    break;
            }
        }
        AppCompatImageView it = this.fragment.ivExchangeAnimation;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivExchangeAnimation");
            throw null;
        }
        it.setImageResource(imageRes);
        // Starts invisible and collapsed so the show animator grows it from nothing.
        it.setScaleX(0.0f);
        it.setScaleY(0.0f);
        it.setAlpha(0.0f);
        it.setVisibility(View.VISIBLE);
        // Timeline: 240 ms rising from 0 to 1, an 800 ms pause, then 480 ms falling back to 0,
        // about 1.5 s in all.
        ValueAnimator showAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        showAnimator.addUpdateListener(new ScaleAlphaAnimatorListener(0, this.fragment));
        Intrinsics.checkNotNullExpressionValue(showAnimator, "showAnimator");
        showAnimator.setDuration(240);
        ValueAnimator hideAnimator = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
        hideAnimator.addUpdateListener(new ScaleAlphaAnimatorListener(1, this.fragment));
        Intrinsics.checkNotNullExpressionValue(hideAnimator, "hideAnimator");
        hideAnimator.setStartDelay(800);
        hideAnimator.setDuration(480);
        // Sequential play makes the hide animator wait for the show animator to end before its own
        // delay starts.
        this.fragment.animatorSet.playSequentially(new Animator[]{showAnimator, hideAnimator});
        this.fragment.animatorSet.start();
        AnalyticsReporter.Companion companion = AnalyticsReporter.Companion;
        Bundle bundle = new Bundle();
        // The cost is sent as text under the key btn.
        bundle.putString("btn", String.valueOf(this.cost));
        companion.logFirebaseEvent("ChristmasBonus_Exchange_onCreate", bundle);
    }
}
