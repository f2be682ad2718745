package com.umeng.pro

import androidx.lifecycle.Observer
import com.norsalix.art.activity.ModuleKeyCallback
import com.norsalix.art.model.ModuleEvent

/**
 * Finds the group of the finished task in its module event, and the task to colour next, for
 * TaskFinishedActivity's next-module screen.
 */
class ModuleEventObserver(private val callback: ModuleKeyCallback) : Observer<Resource<ModuleEvent>> {
    override fun onChanged(resource: Resource<ModuleEvent>?) {
        val event = resource?.data ?: return
        if (resource.status != ResourceStatus2.SUCCESS) return
        val group = event.getGroupOfTask(callback.taskId) ?: return
        callback.activity.group = group
        callback.activity.nextTaskId = group.getNextTaskId(callback.taskId)
    }
}
