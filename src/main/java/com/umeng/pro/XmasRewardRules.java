package com.umeng.pro;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Rules of the 2020 Christmas festival: when it runs, the token balance that finished and shared
 * pictures fill, and the six exchange tiers (5 to 250 tokens) with their hints and diamonds.
 * Players with unlimited hints get diamonds in place of hints, 10 diamonds a hint, as the
 * achievement rewards do.
 */
public final class XmasRewardRules {
    public static final XmasRewardRules INSTANCE = new XmasRewardRules();
    public static final Companion Companion = new Companion();

    /** Token cost, hints and diamonds of each tier, in the order the dialog shows them. */
    static final int[][] TIERS = {
            {5, 1, 0},
            {50, 5, 20},
            {100, 10, 50},
            {150, 15, 80},
            {200, 20, 120},
            {250, 30, 150},
    };

    private TokenCounter tokenRepository;

    private XmasRewardRules() {
    }

    /**
     * The festival runs from 1 December 2020 until the countdown of the festival dialog ends, at
     * the start of 6 January 2021.
     */
    public static boolean isActive() {
        long now = System.currentTimeMillis();
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(2020, Calendar.DECEMBER, 1, 0, 0, 0);
        Calendar end = Calendar.getInstance();
        end.clear();
        end.set(2021, Calendar.JANUARY, 6, 0, 0, 0);
        return now >= start.getTimeInMillis() && now < end.getTimeInMillis();
    }

    /** The token balance, read once from pref2020XmasTokenCount and shared by every screen. */
    public synchronized TokenCounter getTokenRepository() {
        if (tokenRepository == null) {
            tokenRepository = new TokenCounter();
        }
        return tokenRepository;
    }

    public static final class Companion {
        private Companion() {
        }

        public List<ExchangeDescription> getExchangeDescriptions(boolean unlimitedHints) {
            List<ExchangeDescription> list = new ArrayList<>();
            for (int[] tier : TIERS) {
                if (unlimitedHints) {
                    list.add(new ExchangeDescription(tier[0], 0, tier[2] + tier[1] * 10));
                } else {
                    list.add(new ExchangeDescription(tier[0], tier[1], tier[2]));
                }
            }
            return list;
        }

        /** The tier that costs consumeCount tokens, or null for a cost that no tier has. */
        public ExchangeDescription getExchangeDescription(int consumeCount, boolean unlimitedHints) {
            for (ExchangeDescription description : getExchangeDescriptions(unlimitedHints)) {
                if (description.target == consumeCount) {
                    return description;
                }
            }
            return null;
        }
    }
}
