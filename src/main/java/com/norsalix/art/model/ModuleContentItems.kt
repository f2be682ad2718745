/*
 * Holds the painting task briefs read from the JSON key items, empty by default.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class ModuleContentItems(
    @JsonField(name = ["items"]) var items: List<PaintingTaskBrief> = emptyList()
)
