package com.umeng.pro;

import com.norsalix.art.activity.PaintingTaskActivity;

/**
 * The painting screen's answers to the network error dialog: cancel leaves the screen, try again
 * loads the task again and waits another 15 s before the dialog may return.
 */
public final class NetworkErrorActionListener implements NetworkErrorDialogFragment.Listener {
    public final PaintingTaskActivity activity;

    public NetworkErrorActionListener(PaintingTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        PaintingTaskActivity.dismissNetworkErrorDialog(activity);
        activity.finish();
    }

    @Override
    public void onTryAgain() {
        PaintingTaskActivity.dismissNetworkErrorDialog(activity);
        PaintingTaskViewModel model = activity.paintingViewModel;
        if (model != null) {
            model.loader.load();
        }
        activity.handler.postDelayed(activity.networkErrorRunnable, 15000L);
    }
}
