/*
 * Writes the carrier name, the MCC+MNC string and a "udid" value into the given JSON through
 * PackBuilder.put. It returns false when there is no TelephonyManager or when any read or put
 * throws, so output may be partly written.
 */
package com.umeng.pro;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

public class TelephonyInfoCollector extends LockedFileStore {
    public final Context context;
    public final SettingsStore config;

    public TelephonyInfoCollector(final Context context, final SettingsStore config) {
        super(true, false);
        this.context = context;
        this.config = config;
    }

    @Override
    public boolean parse(JSONObject _context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return false;
        }
        try {
            PackBuilder.put(_context, "carrier", manager.getNetworkOperatorName());
            PackBuilder.put(_context, "mcc_mnc", manager.getNetworkOperator());
            // The device id is read only when readImei is set; otherwise the cached udid is used,
            // or an empty string when none is cached.
            PackBuilder.put(_context, "udid", config.deviceInfo.readImei ? manager.getDeviceId() : (config.deviceInfo.cachedUdid != null ? config.deviceInfo.cachedUdid : ""));
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
