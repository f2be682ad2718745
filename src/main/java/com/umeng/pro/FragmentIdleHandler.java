/*
 * Runs two fragment actions once the message queue goes idle: showRewardedVideo first, then
 * handleUnlockClick.
 */
package com.umeng.pro;

import android.os.MessageQueue;

public final class FragmentIdleHandler implements MessageQueue.IdleHandler {
    @Override
    public final boolean queueIdle() {
        PaintingTaskListContainerFragment.showRewardedVideo(this.fragment);
        PaintingTaskListContainerFragment.handleUnlockClick(this.fragment);
        // Returning false removes this handler from the queue after one run.
        return false;
    }

    public FragmentIdleHandler(PaintingTaskListContainerFragment fragment) {
        this.fragment = fragment;
    }

    public final PaintingTaskListContainerFragment fragment;
}
