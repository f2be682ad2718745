package com.umeng.pro

import android.app.Activity
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Where a task is opened from a list or dialog when it is not a plain colouring task, and the
 * small task facts the detail views read.
 *
 * This app has no jigsaw screen (PaintingTask.isJigsaw() is false for every task it builds), so
 * the routes to it never return: the callers throw right after them. showTaskDialog belongs to
 * the same family of routes and never returns either.
 */
object PaintingTaskRouter {

    @JvmStatic
    fun openJigsawTask(activity: Activity, taskId: String, from: String): Nothing =
        throw UnsupportedOperationException("no jigsaw screen in this app: task $taskId from $from")

    @JvmStatic
    fun openJigsaw(activity: Activity, taskId: String, from: String): Nothing = openJigsawTask(activity, taskId, from)

    @JvmStatic
    fun showTaskDialog(brief: PaintingTaskBrief): Nothing =
        throw UnsupportedOperationException("no task dialog route for task " + brief.id)

    /** The brief of a task from what is loaded in memory, or null. */
    @JvmStatic
    fun toBrief(task: PaintingTask): PaintingTaskBrief? = AppState.getTaskBrief(task.id)

    /** The painted share of a task in percent (0 while its sections are unknown). */
    @JvmStatic
    fun getProgress(task: PaintingTask): Int =
        if (task.sectionCount <= 0) 0 else task.getExecutedSectionCount() * 100 / task.sectionCount
}
