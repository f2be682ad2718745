/*
 * Wraps an interstitial ad presenter as an InterstitialAd, taking ad space, creative and session
 * ids and availability from the presenter. Construction registers a TTL listener on the
 * presenter's interactor that reports expiry to the event listener. Showing puts the presenter in
 * the registry under this ad's uuid, then starts the ad activity with that uuid, the session id
 * and the background colour. An invalid presenter instead yields a CREATIVE_RESOURCE_EXPIRED
 * error.
 */
package com.umeng.pro;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.ad.AdInteractor;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.Intents;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialAdActivity;
import com.smaato.sdk.interstitial.InterstitialError;

import java.util.UUID;

public final class InterstitialAdImpl
        extends InterstitialAd {

    @NonNull
    public final UUID uuid;
    @NonNull
    public final String sessionId;
    @NonNull
    public final InterstitialAdPresenter presenter;
    @NonNull
    public final PresenterRegistry presentationCallback;
    @NonNull
    public final EventListener eventListener;

    @NonNull
    public final AdInteractor.TtlListener ttlListener;

    public InterstitialAdImpl(@NonNull UUID uuid,
                              @NonNull String sessionId,
                              @NonNull InterstitialAdPresenter presenter,
                              @NonNull PresenterRegistry presenterRegistry,
                              @NonNull EventListener eventListener) {
        this.uuid = Objects.requireNonNull(uuid);
        this.sessionId = Objects.requireNonNull(sessionId);
        this.presenter = Objects.requireNonNull(presenter);
        this.presentationCallback = Objects.requireNonNull(presenterRegistry);
        this.eventListener = Objects.requireNonNull(eventListener);

        // The lambda ignores the interactor argument and passes this ad to the event listener.
        this.ttlListener = interactor -> eventListener.onAdTTLExpired(this);
        presenter.getAdInteractor().addTtlListener(ttlListener);
    }

    @NonNull
    @Override
    public final String getAdSpaceId() {
        return presenter.getAdSpaceId();
    }

    @Nullable
    @Override
    public final String getCreativeId() {
        return presenter.getCreativeId();
    }

    @NonNull
    @Override
    public final String getSessionId() {
        // Reads the presenter's session id, not the sessionId field, which is only used for the
        // activity intent.
        return presenter.getSessionId();
    }

    @Override
    public final boolean isAvailableForPresentation() {
        return presenter.isValid();
    }

    @Override
    public final void showAdInternal(@NonNull Activity activity) {
        if (this.presenter.isValid()) {
            // Blocks until the registry holds the presenter, put on the UI thread, so it is stored
            // before the activity carrying the same uuid is launched.
            Threads.runOnUiBlocking(() -> this.presentationCallback.putPresenter(this.uuid, this.presenter));
            Intents.startIntent(activity,
                    InterstitialAdActivity.createIntent(activity, this.uuid, this.sessionId, InterstitialAdImpl.this.backgroundColor));
        } else {
            this.eventListener.onAdError(this, InterstitialError.CREATIVE_RESOURCE_EXPIRED);
        }
    }
}
