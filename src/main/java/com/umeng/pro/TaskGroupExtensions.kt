package com.umeng.pro

import java.io.File

/** True when path names a file that is there. */
fun isFileExist(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

/** This many dp in whole pixels of this screen. */
fun Float.dp2px(): Int = DensityUtil.dp2px(this)
