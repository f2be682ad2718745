/*
 * Holds the audio service and, on API 26 and later, a prebuilt focus request that reports focus
 * changes to the given listener; callers read the public fields to request or abandon focus.
 */
package com.umeng.pro;

import android.app.Activity;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

public final class AudioFocusHelper {

    public AudioManager audioManager;

    public Object focusRequest;
    public final AudioManager.OnAudioFocusChangeListener listener;

    public AudioFocusHelper(Activity activity, AudioManager.OnAudioFocusChangeListener audioFocusChangeListener) {
        this.listener = audioFocusChangeListener;
        Object systemService = activity.getSystemService("audio");
        // A service of another type leaves audioManager null instead of failing on the cast.
        if (!(systemService instanceof AudioManager)) {
            systemService = null;
        }
        this.audioManager = (AudioManager) systemService;
        if (Build.VERSION.SDK_INT >= 26) {
            // Focus gain 4 is AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE; below API 26
            // focusRequest stays null.
            this.focusRequest = new AudioFocusRequest.Builder(4).setOnAudioFocusChangeListener(this.listener).build();
        }
    }
}
