package com.umeng.pro;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays a picture's background music on the painting screen, looping, and tells a
 * PlaybackListener each change of state so the music button can follow it.
 */
public final class ProFeatureGate {
    public static final ProFeatureGate INSTANCE = null;
    public static final String TAG = ProFeatureGate.class.getSimpleName();

    /** The states of playback as the music button shows them. */
    public interface PlaybackListener {
        void onPrepare();

        void onStop();

        void onPause();

        void onPlay();

        void onResume();
    }

    public final Context context;
    public final String music;
    public final PlaybackListener listener;
    public MediaPlayer player;
    public boolean prepared;
    public boolean paused;

    public ProFeatureGate(Context context, String music, PlaybackListener listener, Object unused) {
        this.context = context.getApplicationContext();
        this.music = music;
        this.listener = listener;
    }

    /** Music plays through the platform's MediaPlayer, which every supported device has. */
    public static boolean isAvailable() {
        return true;
    }

    /** isAvailable under the name the picture lists use for the music mark (tag 8). */
    public static boolean isEnabled() {
        return isAvailable();
    }

    public static boolean isPro() {
        return isAvailable();
    }

    public final boolean isPlaying() {
        return player != null && !paused;
    }

    /** Starts streaming the music from its address; playback begins once it is prepared. */
    public final void start() {
        release();
        paused = false;
        prepared = false;
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        if (listener != null) {
            listener.onPrepare();
        }
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                if (!paused) {
                    mp.start();
                    if (listener != null) {
                        listener.onPlay();
                    }
                }
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                release();
                return true;
            });
            mediaPlayer.setDataSource(context, Uri.parse(music));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
        }
    }

    public final void pause() {
        if (player != null && !paused) {
            paused = true;
            if (prepared && player.isPlaying()) {
                player.pause();
            }
            if (listener != null) {
                listener.onPause();
            }
        }
    }

    /** Resumes what pause stopped; a player that was never started or was released stays off. */
    public final void resume() {
        if (player != null && paused) {
            paused = false;
            if (prepared) {
                player.start();
            }
            if (listener != null) {
                listener.onResume();
            }
        }
    }

    public final void release() {
        MediaPlayer mediaPlayer = player;
        if (mediaPlayer != null) {
            player = null;
            prepared = false;
            mediaPlayer.release();
            if (listener != null) {
                listener.onStop();
            }
        }
    }
}
