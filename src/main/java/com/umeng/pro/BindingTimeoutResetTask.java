/*
 * Clears RemoteGetter.bindingInProgress and logs a timeout warning if the flag is still set when
 * run; otherwise does nothing.
 */
package com.umeng.pro;

import anet.channel.util.ALog;

public final class BindingTimeoutResetTask implements Runnable {

    @Override
    public void run() {
        if (RemoteGetter.bindingInProgress) {
            RemoteGetter.bindingInProgress = false;
            ALog.w("anet.RemoteGetter", "binding service timeout. reset status!", null);
        }
    }
}
