package com.umeng.pro;

/**
 * One exchange tier of the Christmas festival: the tokens it costs (target) and the hints and
 * diamonds it grants.
 */
public final class ExchangeDescription {
    public final int target;
    public final int hintCount;
    public final int diamondCount;

    public ExchangeDescription(int target, int hintCount, int diamondCount) {
        this.target = target;
        this.hintCount = hintCount;
        this.diamondCount = diamondCount;
    }
}
