package com.umeng.pro

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import com.norsalix.art.R
import java.util.Locale

/**
 * The Christmas festival dialog's countdown: once a second until the festival ends
 * (startTimeMillis), it shows the days left and the hours, minutes and seconds of the last day.
 * onDestroyView cancels it.
 */
class CountdownLoader(
    private val fragment: XmasFestivalDialogFragment,
    private val activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val left = (fragment.startTimeMillis - System.currentTimeMillis()).coerceAtLeast(0L)
            val seconds = left / 1000L
            val days = seconds / 86400L
            XmasFestivalDialogFragment.getTvCountdownDayCount(fragment).text = days.toString()
            XmasFestivalDialogFragment.getTvCountdownDay(fragment).text =
                activity.resources.getQuantityString(R.plurals.festival_countdown_day, days.toInt())
            fragment.tvCountdownTime?.text = String.format(
                Locale.getDefault(), "%02d:%02d:%02d",
                seconds % 86400L / 3600L, seconds % 3600L / 60L, seconds % 60L
            )
            if (left == 0L) {
                return
            }
            delay(1000L)
        }
    }
}
