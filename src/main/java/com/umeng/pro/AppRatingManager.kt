package com.umeng.pro

/**
 * Whether the user is still to be asked for a rating. The finished screen asks it when the user
 * continues: while the rate-us prompt has not been shown, the continue is recorded
 * (prefAppContinueClicked) and the main screen shows the prompt (RateUsManager) once enough
 * pictures are finished; otherwise the continue ad may show.
 */
class AppRatingManager private constructor() {

    fun shouldAskRating(): Boolean {
        val context = ContextProvider.getContext() ?: return false
        return !MiscPrefs.INSTANCE.getBoolean(context, "prefRateUsDialogShowed", false)
    }

    companion object {
        private val instance = AppRatingManager()

        @JvmStatic
        fun getInstance(): AppRatingManager = instance
    }
}
