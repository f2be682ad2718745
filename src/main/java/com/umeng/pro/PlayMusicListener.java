/*
 * Keeps the painting screen's music button in step with playback: preparing shows the play icon
 * with a loading bar, playing or resuming hides the bar, and stopping or pausing hands off to the
 * button's own play-icon display. Each callback fetches the button from the activity anew instead
 * of caching it.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.view.View;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.view.PlayMusicButtonView;

/**
 * Updates the music button of the painting screen as the playback state changes.
 */
public final class PlayMusicListener implements ProFeatureGate.PlaybackListener {
  public final PaintingTaskActivity activity;

  public PlayMusicListener(PaintingTaskActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPrepare() {
    PlayMusicButtonView playMusicButtonView =
        PaintingTaskActivity.getPlayMusicView(activity);
    playMusicButtonView.musicIcon.setImageResource(R.drawable.ic_music_play);
    // The bar stays visible until onPlay or onResume hides it; onStop and onPause do not touch it
    // here.
    playMusicButtonView.loadingBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void onStop() {
    PlayMusicButtonView playMusicButtonView =
        PaintingTaskActivity.getPlayMusicView(activity);
    playMusicButtonView.showPlayIcon();
  }

  @Override
  public void onPause() {
    PlayMusicButtonView playMusicButtonView =
        PaintingTaskActivity.getPlayMusicView(activity);
    playMusicButtonView.showPlayIcon();
  }

  @Override
  public void onPlay() {
    PlayMusicButtonView playMusicButtonView =
        PaintingTaskActivity.getPlayMusicView(activity);
    playMusicButtonView.musicIcon.setImageResource(R.drawable.ic_music_play);
    playMusicButtonView.loadingBar.setVisibility(View.GONE);
  }

  @Override
  public void onResume() {
    PlayMusicButtonView playMusicButtonView =
        PaintingTaskActivity.getPlayMusicView(activity);
    playMusicButtonView.musicIcon.setImageResource(R.drawable.ic_music_play);
    // Same result as onPlay, so resuming after a pause looks like a fresh start.
    playMusicButtonView.loadingBar.setVisibility(View.GONE);
  }
}
