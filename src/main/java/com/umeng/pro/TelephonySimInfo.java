/*
 * Adapts a TelephonyManager to SimInfo by passing both country ISO queries straight through, the
 * network country from the registered operator and the SIM country from the SIM provider.
 */
package com.umeng.pro;

import android.telephony.TelephonyManager;

import com.smaato.sdk.sys.SimInfo;

public final class TelephonySimInfo implements SimInfo {
    public final TelephonyManager telephonyManager;

    public TelephonySimInfo(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final String getNetworkCountryIso() {
        return this.telephonyManager.getNetworkCountryIso();
    }

    @Override
    public final String getSimCountryIso() {
        return this.telephonyManager.getSimCountryIso();
    }
}
