/*
 * Gives ViewModelProvider a PaintingTaskBriefViewModel bound to the constructor's task id, and
 * rejects any other requested class.
 */
package com.umeng.pro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds a PaintingTaskBriefViewModel for one task id. */
class PaintingTaskBriefViewModelFactory(private val taskId: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for a supertype, such as ViewModel itself, also passes this check.
        if (modelClass.isAssignableFrom(PaintingTaskBriefViewModel::class.java)) {
            return PaintingTaskBriefViewModel(taskId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class " + modelClass.name)
    }
}
