package com.umeng.pro

/** The reminder for a user who has not opened the app for 5 days, at 19:00. */
object PushTypeInactive5Days : DailyScheduleCalculator() {
    override fun getHour(): Int = 19

    override fun getTag(): String = "PushTypeInactive5Days"

    override fun getIntervalDays(): Int = 5

    override fun isEnabled(timeMillis: Long): Boolean = true
}
