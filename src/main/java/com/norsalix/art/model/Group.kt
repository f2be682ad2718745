/*
 * Holds a named group of painting tasks and works out progress from coloringList. finishCount,
 * taskCount and isFinished recompute from the list on every access, and getNextTaskId picks the
 * task to continue with.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class Group(
    @JsonField(name = ["name"])
    var name: String = "",

    @JsonField(name = ["brief"])
    var brief: String = "",

    @JsonField(name = ["open_time"])
    var openTime: Long = 0,

    @JsonField(name = ["color_list"])
    var coloringList: List<PaintingTaskBrief>? = null
) {
    val finishCount: Int
        get() {
            var count = 0
            coloringList?.forEach {
                if(it.executeStatus == ExecuteStatus.Done) {
                    ++count
                }
            }
            return count
        }

    val taskCount: Int
        get() = coloringList?.size ?: 0

    /**
     * A null or empty list counts as not finished, so a group with no tasks never shows as
     * complete.
     */
    val isFinished: Boolean
        get() {
            val taskCount = taskCount;
            if (taskCount == 0) {
                return false
            } else {
                return taskCount == finishCount
            }
        }

    // First unfinished task after the current one, otherwise the first unfinished task in the list
    fun getNextTaskId(currentTaskId: String): String? {
        // With tasks A done, B current, C done and D open, the first pass returns D. If D were
        // done, the second pass starts again from A and returns the first unfinished task, which
        // is B itself if B is unfinished. An unknown currentTaskId skips straight to the second
        // pass.
        coloringList?.also {
            var hitCurrentTask = false
            it.forEach { task ->
                if(task.id == currentTaskId) {
                    hitCurrentTask = true
                } else if(hitCurrentTask) {
                    if(task.executeStatus != ExecuteStatus.Done) {
                        return task.id
                    }
                }
            }
            it.forEach { task ->
                if(task.executeStatus != ExecuteStatus.Done) {
                    return task.id
                }
            }
        }
        return null
    }
}
