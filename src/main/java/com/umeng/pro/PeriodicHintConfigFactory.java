/*
 * Zero-argument Kotlin lambda, reached through its INSTANCE, that builds a new PeriodicHintConfig
 * on each invoke; HintRewardManager passes it to LazyKt.lazy.
 */
package com.umeng.pro;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PeriodicHintConfigFactory extends Lambda implements Function0 {
    public static final PeriodicHintConfigFactory INSTANCE = new PeriodicHintConfigFactory();

    public PeriodicHintConfigFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new PeriodicHintConfig();
    }
}
