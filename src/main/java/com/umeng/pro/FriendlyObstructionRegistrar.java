/*
 * A consumer that registers its stored view as a friendly obstruction with each ViewabilityTracker
 * passed to accept; any other argument type fails the cast.
 */
package com.umeng.pro;

import android.view.View;

import com.smaato.sdk.core.analytics.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;

public final class FriendlyObstructionRegistrar implements Consumer {
    private final View view;

    public FriendlyObstructionRegistrar(View view) {
        this.view = view;
    }

    @Override
    public final void accept(Object obj) {
        ((ViewabilityTracker) obj).registerFriendlyObstruction(this.view);
    }
}
