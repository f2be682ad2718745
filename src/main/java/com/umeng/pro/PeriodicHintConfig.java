package com.umeng.pro;

/**
 * The periodic free hints as the preferences hold them: whether they are on
 * ("prefPeriodicalHintEnable"), how many each fill gives ("prefPeriodicalHintCount") and when
 * the last fill was ("prefPeriodicalHintFillTimestamp").
 */
public final class PeriodicHintConfig {
    public static final State state = new State();

    public PeriodicHintConfig() {
        refresh();
    }

    /** Reads the state again from the preferences. */
    public final void refresh() {
        state.setEnable(MiscPrefs.getBooleanWithDefault(MiscPrefs.INSTANCE, "prefPeriodicalHintEnable", false, 2));
        state.setCountPerTime(MiscPrefs.INSTANCE.getInt("prefPeriodicalHintCount"));
        state.setLastFillTime(MiscPrefs.INSTANCE.getLong3("prefPeriodicalHintFillTimestamp"));
    }

    public static final class State {
        private boolean enable;
        private int countPerTime;
        private long lastFillTime;

        public boolean getEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public int getCountPerTime() {
            return countPerTime;
        }

        public void setCountPerTime(int countPerTime) {
            this.countPerTime = countPerTime;
        }

        public long getLastFillTime() {
            return lastFillTime;
        }

        public void setLastFillTime(long lastFillTime) {
            this.lastFillTime = lastFillTime;
        }
    }
}
