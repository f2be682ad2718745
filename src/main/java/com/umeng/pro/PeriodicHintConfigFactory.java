package com.umeng.pro;

/**
 * Supplier for periodicHintConfigLazy; each invoke builds a new PeriodicHintConfig.
 */
public final class PeriodicHintConfigFactory extends qm4 implements kl4 {
    public static final PeriodicHintConfigFactory INSTANCE = new PeriodicHintConfigFactory();

    public PeriodicHintConfigFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new PeriodicHintConfig();
    }
}
