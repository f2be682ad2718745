package com.umeng.pro

import com.norsalix.art.activity.PaintingTaskListActivity

/**
 * Told after each banner tick of the gallery. The main screen keeps no state of its own about the
 * banner, so there is nothing for it to update.
 */
fun PaintingTaskListActivity.onBannerChanged() {
}
