/*
 * Registers its stored view as a friendly obstruction on every ViewabilityTracker handed to
 * accept; any other argument type fails the cast.
 */
package com.umeng.pro;

import android.view.View;

import com.smaato.sdk.core.analytics.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;

public final class ViewObstructionConsumer implements Consumer {
    private final View view;

    @Override
    public final void accept(final Object obj) {
        ((ViewabilityTracker) obj).registerFriendlyObstruction(view);
    }

    public ViewObstructionConsumer(View view) {
        this.view = view;
    }
}
