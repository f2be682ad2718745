package com.umeng.pro;

import com.norsalix.art.model.PeriodicalHintInfo;

/**
 * The periodic free hints of a subscription: whether they are on, how many come each time and when
 * they last came, read from preferences when made and again on refresh.
 */
public final class PeriodicHintConfig {
    public static PeriodicalHintInfo state;

    public PeriodicHintConfig() {
        refresh();
    }

    public final void refresh() {
        MiscPrefs prefs = MiscPrefs.INSTANCE;
        state = new PeriodicalHintInfo(prefs.getBoolean("prefPeriodicalHintEnable", false),
                prefs.getInt("prefPeriodicalHintCount", 0), prefs.getLong3("prefPeriodicalHintFillTimestamp"));
    }
}
