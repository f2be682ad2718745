/*
 * Zero-argument Kotlin lambda, reached through its INSTANCE, that builds a new RewardHintManager
 * on each invoke; HintRewardManager passes it to LazyKt.lazy.
 */
package com.umeng.pro;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class HintRewardsFactory extends Lambda implements Function0 {
    public static final HintRewardsFactory INSTANCE = new HintRewardsFactory();

    public HintRewardsFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new RewardHintManager();
    }
}
