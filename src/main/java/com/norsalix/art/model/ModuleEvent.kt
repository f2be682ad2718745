/*
 * JSON model for a list of Group objects, with a lookup that finds the group holding a task id.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class ModuleEvent(
        @JsonField(name = ["group_list"])
        var groupList: List<Group> = emptyList()
) {
    /**
     * Declared in the body, so it is not part of equals, hashCode, copy or toString, and the JSON
     * mapper neither reads nor writes it.
     */
    var title: String = ""
    var claimedRewardSet: Set<Int> = emptySet()

    /**
     * Returns the first group, in list order, that has a coloring entry with a matching id; groups
     * with a null coloringList are passed over, and null means no match.
     */
    fun getGroupOfTask(taskId: String): Group? {
        groupList.forEach { group ->
            group.coloringList?.forEach {
                if (it.id == taskId) {
                    return group
                }
            }
        }
        return null
    }
}
