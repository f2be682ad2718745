package com.umeng.pro

import androidx.fragment.app.FragmentActivity
import com.norsalix.art.model.PaintingTaskBrief
import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable

/**
 * Receives the picture left unfinished that the launch check (PendingTaskSource) found, and offers
 * it on the gallery's keep-painting card. Nothing found, or an error, leaves the card hidden.
 */
class LaunchCheckObserver(
    private val fragment: PaintingTaskListContainerFragment,
    private val activity: FragmentActivity
) : MaybeObserver<PaintingTaskBrief> {
    override fun onSubscribe(d: Disposable) {
        // Kept so that the fragment disposes of the check when its view goes.
        fragment.disposable = d
    }

    override fun onSuccess(task: PaintingTaskBrief) {
        if (fragment.view == null || activity.isFinishing) return
        fragment.keepPaintingView.setPaintingTaskThenShow(task)
        // A tap on the card reopens the picture where it was left.
        fragment.keepPaintingView.setOnClickListener(PaintingTaskClickListener(ClickHost(activity), task))
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
