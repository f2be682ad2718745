package com.umeng.pro

import androidx.lifecycle.Observer
import com.norsalix.art.activity.TaskFinishedActivity

/** Shows the festival token count on the finished screen. */
class XmasTokenObserver(private val activity: TaskFinishedActivity) : Observer<Int> {
    override fun onChanged(value: Int?) {
        activity.tvXmasTokenCount?.text = (value ?: 0).toString()
    }
}
