/*
 * Consumer that asks an MRAID interactor callback to play the video URL captured at construction.
 */
package com.umeng.pro;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class VideoPlayConsumer implements Consumer {
    private final String videoUrl;

    public VideoPlayConsumer(String str) {
        this.videoUrl = str;
    }

    /**
     * The argument must be an MraidInteractor.Callback; anything else fails the cast.
     */
    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        ((MraidInteractor.Callback) obj).processPlayVideo(this.videoUrl);
    }
}
