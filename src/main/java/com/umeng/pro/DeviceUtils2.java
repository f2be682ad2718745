/*
 * Returns the device manufacturer from Build.MANUFACTURER with surrounding whitespace trimmed, or
 * an empty string when it is null.
 */
package com.umeng.pro;

import android.os.Build;

public class DeviceUtils2 {


    //-----------------手机制造商(厂商)------------------

    /**
     * 获取手机制造商(厂商)
     *
     * @return 手机制造商
     */
    public static String getManufacturer() {
        String s = Build.MANUFACTURER;
        return s == null ? "" : s.trim();
    }
}
