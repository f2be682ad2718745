/*
 * Tracks one colouring task as numbered sections split into section groups, with at most one group
 * activated at a time. parseTask reads a JSON config into the group map, sets the section total
 * and activates the first group, then marks the task READY (or ERROR on bad JSON). executeSection
 * and setExecutedSectionsInfo record finished section ids in an ordered list plus a set. Each then
 * moves activation to a nearby group with work left and updates the execute status. Touch lookups
 * need READY. The companion builds every file path by appending a fixed name to the task's content
 * directory.
 */
package com.norsalix.art.model

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import com.umeng.pro.AppContextHolder
import com.umeng.pro.ContextProvider
import com.umeng.pro.DeviceUtils
import com.umeng.pro.GroupIdItem
import com.umeng.pro.PureColorPainter
import com.umeng.pro.UiUtils
import java.lang.ref.WeakReference
import kotlin.math.absoluteValue
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the parsed groups, the executed ids and the activation state; the title defaults to the id
 * when none is passed.
 */
open class PaintingTask(context: Context, val id: String, val title: String = id) {

    /**
     * Set only by parseTask, as the sum of the sizes of every group's section list.
     */
    var sectionCount = 0
        private set

    /**
     * Zero means no timing is running; executeSection starts it and getUseTimeSecondsAndClean
     * resets it.
     */
    var startColorTime = 0L

    private val drawDebugRectPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 4f
        style = Paint.Style.STROKE
        color = Color.RED
    }

    /**
     * Held weakly, so a listener that is no longer referenced elsewhere is simply not called.
     */
    private var onActivatedGroupChangedListener: WeakReference<OnActivatedGroupChangedListener>? = null

    /**
     * -1 means no group is activated, and handleTouch then returns null.
     */
    private var activatedGroup: Int = -1

    fun getActivatedGroup() = activatedGroup

    /**
     * Does nothing for the current id; otherwise it clears the old group's flag, sets the new
     * one's and notifies the listener. An id not in the map, such as -1, only clears the old flag.
     */
    fun setActivatedGroup(activatedGroup: Int) {
        if (activatedGroup == this.activatedGroup) {
            return
        }
        sectionGroupMap[this.activatedGroup]?.activated = false
        this.activatedGroup = activatedGroup
        sectionGroupMap[this.activatedGroup]?.activated = true
        onActivatedGroupChangedListener?.get()?.onActivatedGroupChanged(this.activatedGroup)
    }

    fun setOnActivatedGroupChangedListener(listener: OnActivatedGroupChangedListener?) {
        // Passing null stores a reference whose get() is null, so later notifications are skipped.
        onActivatedGroupChangedListener = WeakReference(listener)
    }

    /**
     * Changed only by parseTask, and only for config version 3 or above.
     */
    var type = TYPE_MULTICOLORED
        private set

    /**
     * SIZE_NOT_SET until the config supplies a size; getWidth and getHeight then fall back to a
     * default.
     */
    private var width = SIZE_NOT_SET
    private var height = SIZE_NOT_SET

    enum class Status {
        IDLE,
        PREPARING,
        READY,
        ERROR
    }

    open fun isJigsaw() = false

    private val sectionGroupMap = mutableMapOf<Int, SectionGroup>()

    /**
     * Keeps execution order for getExecutedSectionsInfo; executedSectionSet mirrors it for fast
     * lookup.
     */
    val executedSectionList = mutableListOf<Int>()

    private var executedSectionSet = hashSetOf<Int>()

    var executeStatus = ExecuteStatus.None

    var resourceStatus = ResourceStatus.None

    var sectionInfoStatus = Status.IDLE

    /**
     * Removes every executed id from the group's ids, so true means at least one section is left;
     * an empty group gives false.
     */
    private fun isGroupHasUnexecutedSections(sectionGroup: SectionGroup): Boolean {
        sectionGroup.sectionList
            .map { it.id }
            .minus(executedSectionSet)
            .let {
                if (it.isEmpty()) {
                    return false
                }
            }

        return true
    }

    /**
     * Keeps the current group while it has work left. Otherwise it scores each key by distance,
     * adding the map size for keys below the current one. Example: keys 1..5 with 3 just finished
     * give 4→1, 5→2, 2→6, 1→7, so group 4 wins. Finished groups score Int.MAX_VALUE; the result is
     * -1 only when the map is empty.
     */
    private fun checkActivateGroup(needVibrate: Boolean) {
        sectionGroupMap[activatedGroup]
            ?.takeIf {
                isGroupHasUnexecutedSections(it)
            }
            ?: run {
                // Nearest group that still has unexecuted sections, groups after the current one first
                val sortedSectionIds = sectionGroupMap.keys.sortedBy {
                    val sectionGroup = sectionGroupMap[it]
                    when {
                        sectionGroup == null -> return@sortedBy Int.MAX_VALUE
                        isGroupHasUnexecutedSections(sectionGroup).not() -> return@sortedBy Int.MAX_VALUE
                        else -> it.minus(activatedGroup).absoluteValue + if (it >= activatedGroup) 0 else sectionGroupMap.size
                    }
                }
                val newActivatedGroup = sortedSectionIds.firstOrNull() ?: -1
                if (activatedGroup != newActivatedGroup) {
                    // Vibrates only when the caller asks and the "prefFinishedVibration"
                    // preference is on; restoring progress passes false.
                    if (needVibrate && (AppContextHolder.contextRef?.get() ?: ContextProvider.getContext()!!).getSharedPreferences("misc_prefs", Context.MODE_PRIVATE).getBoolean("prefFinishedVibration", false)) {
                        val context = AppContextHolder.contextRef?.get() ?: ContextProvider.getContext()!!
                        UiUtils.vibrateShort(context)
                    }

                    setActivatedGroup(newActivatedGroup)
                }
            }
    }

    /**
     * Replaces the groups but leaves sectionCount and the activated group unchanged.
     */
    fun setSectionGroups(sectionGroups: Map<Int, SectionGroup>) {
        sectionGroupMap.clear()
        sectionGroupMap.putAll(sectionGroups)
    }

    /**
     * A live view of the map's values, so it reflects later parses.
     */
    val sectionGroupSet: Collection<SectionGroup>
        get() = sectionGroupMap.values

    fun getSectionGroupById(id: Int): SectionGroup? {
        return sectionGroupMap[id]
    }

    fun getGroupSectionCount(groupId: Int): Int {
        return sectionGroupMap[groupId]?.sectionList?.size ?: 0
    }

    /**
     * Only groups with sections left, ordered by group id, each paired with its delegate colour.
     */
    fun getGroupList() = sectionGroupMap.values.filter {
        isGroupHasUnexecutedSections(it)
    }.map {
        GroupIdItem(it.id, it.delegateColor)
    }.sortedBy { it.groupId }

    /**
     * Returns 0 for an unknown group id.
     */
    fun getGroupExecutedCount(groupId: Int): Int {
        return sectionGroupMap[groupId]?.sectionList?.filter {
            executedSectionSet.contains(it.id)
        }?.size ?: 0
    }

    fun isReady(): Boolean {
        return sectionInfoStatus == Status.READY
    }

    /**
     * Repeat calls for the same section are ignored. The id is added to the set before
     * checkActivateGroup so a group finished by this section is seen as done.
     */
    fun executeSection(section: Section) {
        if (executedSectionSet.contains(section.id)) {
            return
        }

        if (startColorTime == 0L) {
            startColorTime = System.currentTimeMillis()
        }

        executedSectionList.add(section.id)
        executedSectionSet.add(section.id)
        checkActivateGroup(true)
        checkExecuteStatus()
    }

    fun isSectionExecuted(section: Section) = executedSectionSet.contains(section.id)

    /**
     * Whole seconds, truncated: 12,900 ms gives 12. Clearing the start time means the next
     * executed section starts a new interval.
     */
    fun getUseTimeSecondsAndClean(): Int {
        if (startColorTime == 0L) {
            return 0
        }
        val res = ((System.currentTimeMillis() - startColorTime) / 1000).toInt()
        startColorTime = 0L
        return res
    }

    fun getExecutedSectionCount() = executedSectionList.size

    /**
     * Ids joined by commas in execution order, e.g. 5, 2, 9 gives "5,2,9"; no executed sections
     * gives "".
     */
    fun getExecutedSectionsInfo(): String {
        val sb = StringBuilder()
        executedSectionList.forEach {
            if (sb.isNotEmpty()) {
                sb.append(",")
            }
            sb.append(it.toString())
        }
        return sb.toString()
    }

    /**
     * Entries that are not integers, and negative ones, are dropped: "3,x,-2,7" keeps 3 and 7, and
     * "" yields nothing.
     */
    fun setExecutedSectionsInfo(regionInfo: String) {
        executedSectionList.clear()
        executedSectionSet.clear()
        executedSectionList.addAll(regionInfo.split(",")
            .map {
                try {
                    it.toInt()
                } catch (e: Exception) {
                    -1
                }
            }
            .filter {
                it >= 0
            })
        // The set is rebuilt from the list so both hold the same ids.
        executedSectionSet = executedSectionList.toHashSet()
        checkActivateGroup(false)
        checkExecuteStatus()
    }

    /**
     * Done when the executed count equals sectionCount, Processing when some are executed.
     * Otherwise the early return leaves executeStatus unchanged. Before parsing, 0 sections and 0
     * executed also give Done.
     */
    open fun checkExecuteStatus() {
        executeStatus = if (sectionCount == executedSectionList.size) {
            ExecuteStatus.Done
        } else if (executedSectionList.isNotEmpty()) {
            ExecuteStatus.Processing
        } else {
            return
        }
    }

    /**
     * Uses the config height when present, else the given default of 2048.
     */
    open fun getHeight(defaultValue: Int = 2048) = if (height == SIZE_NOT_SET) defaultValue else height

    open fun getWidth(defaultValue: Int = 2048) = if (width == SIZE_NOT_SET) defaultValue else width

    /**
     * Looks only inside the activated group and passes it the executed set.
     */
    fun handleTouch(x: Int, y: Int): Section? {
        if (!isReady() || activatedGroup < 0) {
            return null
        }

        return sectionGroupMap[activatedGroup]?.handleTouch(x, y, executedSectionSet)
    }

    /**
     * Does not need an activated group; it returns the key of the first group, in map order, whose
     * handleTouch gives a section. Inside apply, it still refers to the forEach key.
     */
    fun findGroupId(x: Int, y: Int): Int? {
        if (!isReady()) {
            return null
        }
        sectionGroupMap.keys.forEach {
            sectionGroupMap[it]?.handleTouch(x, y, executedSectionSet)?.apply {
                return it
            }
        }
        return null
    }

    /**
     * Null when no group is activated.
     */
    fun randomlySelectUnexecutedSection() =
        sectionGroupMap[activatedGroup]?.randomlySelectSection(executedSectionSet)

    /**
     * Each instance path helper delegates to the companion version with this task's id.
     */
    fun getPreviewPath(context: Context) = getPreviewPath(context, id)

    fun getPreviewWithThumbnailPath(context: Context) =
        getPreviewWithThumbnailPath(context, id)

    fun getContourImagePath(context: Context) = getContourImagePath(context, id)

    fun getContourPdfImagePath(context: Context) = getContourPdfImagePath(context, id)

    fun getContourSvgImagePath(context: Context) = getContourSvgImagePath(context, id)

    fun getContourSvgBitmapPath(context: Context) = getContourSvgBitmapPath(context, id)

    fun getExecutedPath(context: Context) = getExecutedPath(context, id)

    fun getExecuted565Path(context: Context) = getExecuted565Path(context, id)

    fun getExecutedTmpPath(context: Context) = getExecutedTmpPath(context, id)

    fun getPreviewTmpPath(context: Context) =
        getPreviewTmpPath(context, id)

    /**
     * Assigns the field directly, so no listener is notified and the group's activated flag stays
     * as it was; executed progress is kept.
     */
    fun release() {
        activatedGroup = -1
        sectionInfoStatus = Status.IDLE
    }

    fun getFinishedImagePath(context: Context) =
        getFinishedImagePath(context, id)

    override fun toString(): String {
        return "Task, id: $id"
    }

    companion object {
        val LOG_TAG = PaintingTask::class.java.simpleName

        /**
         * File names appended to the directory from DeviceUtils.getContentDirPath.
         */
        const val CONTENT_ZIP_FILE = "content.zip"
        const val KEY_VERSION = "version"
        const val KEY_TYPE = "type"
        const val KEY_WIDTH = "width"
        const val KEY_HEIGHT = "height"
        const val KEY_GROUP_LIST = "group_list"
        const val KEY_ID = "id"
        const val CONFIG_FILE = "config"
        const val CONTOUR_FILE = "contour"
        const val CONTOUR_PDF_FILE = "contourf"
        const val CONTOUR_SVG_FILE = "contourv"
        const val CONTOUR_SVG_BITMAP_FILE = "contourv_bitmap"
        const val PREVIEW_FILE = "preview"
        const val PREVIEW__WITH_THUMBNAIL_FILE = "previewWithThumbnail"
        const val EXECUTED_FILE = "executed"
        const val EXECUTED_FILE565 = "executed565"
        const val EXECUTED_FILE_TMP = "executedTmp"
        const val PREVIEW_TMP_FILE = "previewTmp"
        const val FINISHED_FILE = "finished"

        const val TYPE_MULTICOLORED = 0 //多色画
        const val TYPE_PURE_COLOR = 1 //黑白素描画

        /**
         * Sentinel meaning the config did not give this dimension.
         */
        const val SIZE_NOT_SET = -1

        /**
         * Returns "" when the content directory is empty; otherwise the name is concatenated with
         * no separator added, as in every path helper below.
         */
        fun getConfigPath(context: Context, id: String): String {
            val saveFolder = DeviceUtils.getContentDirPath(context, id)
            return if (TextUtils.isEmpty(saveFolder)) "" else saveFolder + CONFIG_FILE
        }

        fun getContentZipPath(context: Context, id: String): String {
            val saveFolder = DeviceUtils.getContentDirPath(context, id)
            return if (TextUtils.isEmpty(saveFolder)) "" else saveFolder + CONTENT_ZIP_FILE
        }

        fun getPreviewPath(context: Context, id: String): String {
            val previewFolder = DeviceUtils.getContentDirPath(context, id)
            return if (TextUtils.isEmpty(previewFolder)) "" else previewFolder + PREVIEW_FILE
        }

        fun getPreviewWithThumbnailPath(context: Context, id: String): String {
            val previewFolder = DeviceUtils.getContentDirPath(context, id)
            return if (TextUtils.isEmpty(previewFolder)) "" else previewFolder + PREVIEW__WITH_THUMBNAIL_FILE
        }

        fun getContourImagePath(context: Context, id: String): String {
            val previewFolder = DeviceUtils.getContentDirPath(context, id)
            return if (TextUtils.isEmpty(previewFolder)) "" else previewFolder + CONTOUR_FILE
        }

        fun getContourPdfImagePath(context: Context, id: String): String {
            val previewFolder = DeviceUtils.getContentDirPath(context, id)
            return if (TextUtils.isEmpty(previewFolder)) "" else previewFolder + CONTOUR_PDF_FILE
        }

        fun getContourSvgImagePath(context: Context, id: String): String {
            val previewFolder = DeviceUtils.getContentDirPath(context, id)
            return if (TextUtils.isEmpty(previewFolder)) "" else previewFolder + CONTOUR_SVG_FILE
        }

        fun getContourSvgBitmapPath(context: Context, id: String): String {
            val previewFolder = DeviceUtils.getContentDirPath(context, id)
            return if (TextUtils.isEmpty(previewFolder)) "" else previewFolder + CONTOUR_SVG_BITMAP_FILE
        }

        fun getExecutedPath(context: Context, id: String): String {
            val previewFolder = DeviceUtils.getContentDirPath(context, id)
            return if (TextUtils.isEmpty(previewFolder)) "" else previewFolder + EXECUTED_FILE
        }


        fun getExecuted565Path(context: Context, id: String): String {
            val previewFolder = DeviceUtils.getContentDirPath(context, id)
            return if (TextUtils.isEmpty(previewFolder)) "" else previewFolder + EXECUTED_FILE565
        }

        fun getExecutedTmpPath(context: Context, id: String): String {
            val previewFolder = DeviceUtils.getContentDirPath(context, id)
            return if (TextUtils.isEmpty(previewFolder)) "" else previewFolder + EXECUTED_FILE_TMP
        }

        fun getPreviewTmpPath(context: Context, id: String): String {
            val previewFolder = DeviceUtils.getContentDirPath(context, id)
            return if (TextUtils.isEmpty(previewFolder)) "" else previewFolder + PREVIEW_TMP_FILE
        }

        fun getFinishedImagePath(context: Context, id: String): String {
            val finishedImageFolder = DeviceUtils.getContentDirPath(context, id)
            return if (TextUtils.isEmpty(finishedImageFolder)) "" else finishedImageFolder + FINISHED_FILE
        }

        /**
         * Sets PREPARING first; a JSONException, including a missing group list, ends in ERROR.
         * Any other exception propagates and leaves PREPARING set.
         */
        fun parseTask(paintingTask: PaintingTask, taskInfo: String) {
            paintingTask.sectionInfoStatus = Status.PREPARING

            try {
                val taskJson = JSONObject(taskInfo)

                if (taskJson.has(KEY_VERSION)) {
                    val version = taskJson.getInt(KEY_VERSION)
                    // The type key is ignored for versions below 3, so the task stays
                    // TYPE_MULTICOLORED.
                    if (version >= 3 && taskJson.has(KEY_TYPE)) {
                        paintingTask.type = taskJson.getInt(KEY_TYPE)
                    }
                }

                if (taskJson.has(KEY_WIDTH)) {
                    paintingTask.width = taskJson.getInt(KEY_WIDTH)
                }

                if (taskJson.has(KEY_HEIGHT)) {
                    paintingTask.height = taskJson.getInt(KEY_HEIGHT)
                }

                //region group list init

                var firstSectionGroupId = -1
                // Counts every parsed section, including those merged into an existing group, and
                // becomes the target for ExecuteStatus.Done.
                var sectionCount = 0

                val groupArray: JSONArray = taskJson.getJSONArray(KEY_GROUP_LIST)
                // Existing groups are dropped so a repeated parse does not merge with old data.
                paintingTask.sectionGroupMap.clear()
                for (j in 0 until groupArray.length()) {
                    val sectionGroup = SectionGroup.parseSectionGroup(groupArray.getJSONObject(j))
                    // A group id seen again appends its sections to the first group with that id.
                    if (paintingTask.sectionGroupMap.containsKey(sectionGroup.id)) {
                        paintingTask.sectionGroupMap[sectionGroup.id]?.sectionList?.addAll(
                            sectionGroup.sectionList
                        )
                    } else {
                        paintingTask.sectionGroupMap[sectionGroup.id] = sectionGroup
                    }
                    sectionCount += sectionGroup.sectionList.size
                    if (firstSectionGroupId < 0) {
                        firstSectionGroupId = sectionGroup.id
                    }
                }
                paintingTask.sectionCount = sectionCount
                // Activates the first group in array order, or -1 for an empty array, and notifies
                // the listener.
                paintingTask.setActivatedGroup(firstSectionGroupId)

                //endregion

                if (paintingTask.type == TYPE_PURE_COLOR) {
                    // Pure-colour tasks draw their finished image from the contour SVG path before
                    // the task is marked READY.
                    PureColorPainter.paintFinished(
                        paintingTask,
                        paintingTask.getContourSvgImagePath(AppContextHolder.contextRef?.get() ?: ContextProvider.getContext()!!),
                        paintingTask.getFinishedImagePath(AppContextHolder.contextRef?.get() ?: ContextProvider.getContext()!!)
                    )
                }

                paintingTask.sectionInfoStatus = Status.READY
            } catch (e: JSONException) {
                paintingTask.sectionInfoStatus = Status.ERROR
            }
        }
    }

    /**
     * Called with the new id each time setActivatedGroup changes the activated group.
     */
    interface OnActivatedGroupChangedListener {
        fun onActivatedGroupChanged(activatedGroupId: Int)
    }
}
