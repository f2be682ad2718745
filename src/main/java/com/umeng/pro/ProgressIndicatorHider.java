/*
 * Singleton Smaato consumer that hides the progress indicator of the static image ad view it is
 * given; it holds no state.
 */
package com.umeng.pro;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ui.StaticImageAdContentView;

public final class ProgressIndicatorHider implements Consumer<StaticImageAdContentView> {

    public static final ProgressIndicatorHider INSTANCE = new ProgressIndicatorHider();

    @Override
    public final void accept(StaticImageAdContentView target) {
        target.showProgressIndicator(false);
    }

    private ProgressIndicatorHider() {}
}
