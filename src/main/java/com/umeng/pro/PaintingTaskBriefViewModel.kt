package com.umeng.pro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norsalix.art.model.PaintingTaskBrief
import java.util.concurrent.Executors

/**
 * The brief of one task for the finished screen: taken from what is loaded in memory (AppState)
 * when it is there, otherwise read from the database on a background thread. brief stays empty
 * when neither holds it.
 */
class PaintingTaskBriefViewModel(val taskId: String) : ViewModel() {
    val brief = MutableLiveData<PaintingTaskBrief>()

    /**
     * Where the task was opened from (its task_info row: list key, daily tag, special); the
     * finished screen reads it once to find the achievement the picture counts toward.
     */
    val taskLiveData: LiveData<TaskInfo> = AppExecutors.observeTaskInfo(taskId)

    init {
        val inMemory = AppState.getTaskBrief(taskId)
        if (inMemory != null) {
            brief.value = inMemory
        } else {
            executor.execute {
                try {
                    AppExecutors.getTaskBrief(taskId)?.let { brief.postValue(it) }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
    }
}
