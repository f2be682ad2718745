package com.umeng.pro

/**
 * Ad callbacks for screens that only care about the end of an interstitial or video: the
 * finished screen's finish ad (DismissListener) and the my-works Continue ad (FinishListener).
 */
object AdCallbacks {

    /** Hears when the ad is closed by the user. */
    abstract class DismissListener : AdManager.AdCallback() {
        abstract fun onDismissed()

        override fun onAdClosed() {
            onDismissed()
        }
    }

    /**
     * Hears once when the ad is over: closed, or failed to show. The caller goes on from there
     * (for example opens the task), so an ad that can't be shown doesn't leave the user stuck.
     */
    abstract class FinishListener : AdManager.AdCallback() {
        private var finished = false

        abstract fun onFinished()

        override fun onAdClosed() {
            finish()
        }

        override fun onAdFailedToShow(error: String) {
            finish()
        }

        private fun finish() {
            if (!finished) {
                finished = true
                onFinished()
            }
        }
    }
}
