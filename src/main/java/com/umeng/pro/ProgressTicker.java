/*
 * Ticks a countdown bar for an ad video until a fixed end time in its playback, and stays active
 * only while the ad plays.
 */
package com.umeng.pro;

import android.view.View;

import java.util.concurrent.TimeUnit;

public class ProgressTicker implements Ticker.Callback {

    public final AdHolder player;
    public final long endTime;

    public ProgressTicker(AdHolder ad, long endTime) {
        player = ad;
        this.endTime = endTime;
    }

    @Override
    public boolean isActive() {
        return AdHolder.isPlaying(player);
    }

    @Override
    public void onTick() {
        if (player.progressBar != null) {
            // Seconds left until the end time, based on the video position
            long countdown = TimeUnit.MILLISECONDS.toSeconds(endTime - player.videoView.getCurrentPosition());
            // At or past the end, the bar hides and the holder is flagged finished.
            if (countdown <= 0) {
                player.progressBar.setVisibility(View.GONE);
                player.finished = true;
            } else {
                if (AdHolder.isPlaying(player)) {
                    player.progressBar.setProgress((int) countdown);
                }
            }
        }
    }
}
