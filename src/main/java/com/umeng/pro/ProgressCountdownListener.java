/*
 * Countdown listener that advances the video progress view while the ad view says the full-length
 * countdown should continue, and hides that view once it should stop.
 */
package com.umeng.pro;

import android.view.View;

/**
 * Implementation of CountdownListener to update the video countdown view.
 */
 public class ProgressCountdownListener
        implements CountdownTimer.CountdownListener
{
    public final ActionBarHolder adView;

    public ProgressCountdownListener(final ActionBarHolder adView)
    {
        this.adView = adView;
    }

    @Override
    public boolean shouldContinueCountdown()
    {
        return adView.shouldContinueFullLengthVideoCountdown();
    }

    @Override
    public void onCountdownTick()
    {
        if ( adView.countdownProgress != null )
        {
            if ( adView.shouldContinueFullLengthVideoCountdown() )
            {
                // Progress is the configured scale times the played fraction. For example, scale
                // 1000 with position 15000 of duration 60000 gives 1000 * 0.25 = 250.
                final int timePassedPx = ( int ) ( ( float ) adView.sdk.get( ConfigKeys.PROGRESS_SCALE ).intValue() * ( ( float ) adView.videoView.getCurrentPosition() / ( float ) adView.videoView.getDuration() ) );
                adView.countdownProgress.setProgress( timePassedPx );
            }
            else
            {
                adView.countdownProgress.setVisibility( View.GONE );
            }
        }
    }
}
