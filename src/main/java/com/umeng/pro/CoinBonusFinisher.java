/*
 * Runnable that, when run, sets the given activity's result to -1 and then finishes that activity.
 */
package com.umeng.pro;

import com.norsalix.art.activity.CoinBonusActivity;

public final class CoinBonusFinisher implements Runnable {
    public final CoinBonusActivity activity;

    @Override
    public final void run() {
        this.activity.setResult(-1);
        this.activity.finish();
    }

    public CoinBonusFinisher(CoinBonusActivity activity) {
        this.activity = activity;
    }
}
