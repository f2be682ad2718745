package com.umeng.pro

/** The reminder for a user who has not opened the app for 3 days, at 19:00. */
object PushTypeInactive3Days : DailyScheduleCalculator() {
    override fun getHour(): Int = 19

    override fun getTag(): String = "PushTypeInactive3Days"

    override fun getIntervalDays(): Int = 3

    override fun isEnabled(timeMillis: Long): Boolean = true
}
