/*
 * Describes a daily push at hour 12 for all users. It is enabled when the stored setting, or its
 * default, equals "on" ignoring case.
 */
package com.umeng.pro

import android.text.TextUtils

object PushTypeAllUser : DailyScheduleCalculator() {
    override fun getHour(): Int =
        12

    override fun getTag(): String =
        "PushTypeAllUser"

    override fun getIntervalDays(): Int =
        0

    override fun isEnabled(userRegisterTime: Long): Boolean {
        val purchaseManager = PurchaseManager2.getInstance()
        val localPushAllUser = "local_push_all_user"
        // The cast throws if the default is missing or is not a String.
        val defaultValue = purchaseManager.defaultValues[localPushAllUser] as String
        var value = purchaseManager.getString(localPushAllUser, defaultValue)
        // An empty stored value falls back to the default, so "" with a default of "ON" gives
        // enabled.
        if (!TextUtils.isEmpty(value)) {
            return "on".equals(value, ignoreCase = true)
        }
        return "on".equals(defaultValue, ignoreCase = true)
    }
}
