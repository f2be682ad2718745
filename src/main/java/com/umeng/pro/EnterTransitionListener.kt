package com.umeng.pro

import android.transition.Transition
import com.norsalix.art.activity.TaskFinishedActivity

/**
 * When the shared-element enter transition has ended, the buttons fade in; the preview may play
 * from then on.
 */
class EnterTransitionListener(private val activity: TaskFinishedActivity) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {}

    override fun onTransitionEnd(transition: Transition) {
        transition.removeListener(this)
        activity.showButtonsAnimation()
    }

    override fun onTransitionCancel(transition: Transition) {
        transition.removeListener(this)
    }

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}
}
