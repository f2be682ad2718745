/*
 * Stateless Consumer that hides the progress indicator of the VastVideoPlayerView it receives. The
 * constructor is private, so INSTANCE is the only instance.
 */
package com.umeng.pro;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.VastVideoPlayerView;

public final class VastProgressHider implements Consumer<VastVideoPlayerView> {
    public static final VastProgressHider INSTANCE = new VastProgressHider();

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(VastVideoPlayerView vastVideoPlayerView) {
        vastVideoPlayerView.showProgressIndicator(false);
    }

    private VastProgressHider() {
    }
}
