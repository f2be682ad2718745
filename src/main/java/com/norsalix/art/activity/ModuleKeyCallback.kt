/*
 * Receives the module id found by ModuleIdQuery, stores it as the activity's moduleKey and
 * observes that module's events through a ModuleViewModel built for that key. The activity is the
 * lifecycle owner, and errors and the subscription handle are ignored.
 */
package com.norsalix.art.activity

import androidx.lifecycle.ViewModelProvider
import com.umeng.pro.TaskGroupObserver as ModuleEventObserver
import com.umeng.pro.ModuleViewModel as ModuleEventViewModel
import com.umeng.pro.Resource
import com.norsalix.art.model.ModuleEvent
import androidx.lifecycle.LiveData
import com.umeng.pro.ModuleEventViewModelFactory
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ModuleKeyCallback(
    @JvmField val taskId: String,
    @JvmField val activity: TaskFinishedActivity,
    val id: String
) : SingleObserver<String> {
    override fun onSuccess(t: String) {
        activity.moduleKey = t
        // ViewModelProvider keeps one model per class for this activity, so a later success would
        // get the first model back, not one for the new key.
        val model = ViewModelProvider(activity, ModuleEventViewModelFactory(
            activity.application,
            t)).get(
            ModuleEventViewModel::class.java)
        (model.moduleEvents.value as LiveData<Resource<ModuleEvent>>).observe(
            activity,
            ModuleEventObserver(
                this
            )
        )
    }

    override fun onError(e: Throwable) {
    }

    override fun onSubscribe(d: Disposable) {
    }
}
