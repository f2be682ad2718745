package com.umeng.pro

import androidx.annotation.ColorInt

/**
 * One entry of the colour group list under the picture: the group's number and its colour.
 */
data class GroupIdItem(@JvmField val groupId: Int, @JvmField @ColorInt val color: Int)
