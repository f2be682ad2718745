/*
 * Holds a shared condition-false marker and a node-unwrapping helper.
 */
package com.umeng.pro

internal val CONDITION_FALSE: Any = LabelWrapper("CONDITION_FALSE")

internal fun Any.asNode() = (this as? NodeHolder)?.node ?: this as LockFreeNode
