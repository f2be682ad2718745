/*
 * Routes the video controller's skip, close and click events to the ActionBarHolder, logging
 * through its logger before each; a click passes on whatever getAndClearLastClickLocation returns.
 */
package com.umeng.pro;

public class VideoControllerListener implements VideoController.Listener {
    public final ActionBarHolder holder;

    public VideoControllerListener(ActionBarHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSkip(VideoAdView videoView) {
        this.holder.logger.log();
        holder.skipVideo();
    }

    @Override
    public void onClose(VideoAdView videoView) {
        this.holder.logger.log();
        holder.dismiss();
    }

    @Override
    public void onClick(VideoAdView videoAdView) {
        this.holder.logger.log();
        holder.clickThroughFromVideo(videoAdView.getAndClearLastClickLocation());
    }
}
