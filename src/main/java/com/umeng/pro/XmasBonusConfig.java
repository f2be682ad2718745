package com.umeng.pro;

/** The token goal that the festival progress bars show: the cost of the next exchange tier. */
public final class XmasBonusConfig {
    public final int totalCount;

    public XmasBonusConfig(int totalCount) {
        this.totalCount = totalCount;
    }
}
