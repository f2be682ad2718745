/*
 * JSON model wrapping a list of Module objects under the "module_list" key, empty by default.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class ModuleList(
        @JsonField(name = ["module_list"])
        var modulesList: List<Module> = emptyList()
)
