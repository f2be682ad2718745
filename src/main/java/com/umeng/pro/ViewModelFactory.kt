package com.umeng.pro

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the PaintingViewModel of one category. A gallery list hides the finished pictures
 * (unless the settings show them) and shows no gifts.
 */
class ViewModelFactory @JvmOverloads constructor(
    private val application: Application,
    private val listKey: String,
    private val filterDone: Boolean = true,
    private val includeGifts: Boolean = false,
    private val pageSize: Int = 30
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PaintingViewModel::class.java)) {
            return PaintingViewModel(application, listKey, filterDone, includeGifts, pageSize) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class " + modelClass.name)
    }
}
