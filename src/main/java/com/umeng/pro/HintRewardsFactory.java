package com.umeng.pro;

/**
 * Supplier for rewardHintManagerLazy; each invoke builds a new RewardHintManager.
 */
public final class HintRewardsFactory extends qm4 implements kl4 {
    public static final HintRewardsFactory INSTANCE = new HintRewardsFactory();

    public HintRewardsFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new RewardHintManager();
    }
}
