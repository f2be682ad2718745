/*
 * Maps UUIDs to interstitial ad presenters in a plain, unsynchronized HashMap. putPresenter
 * returns any presenter previously stored under the id, while get and remove return null for
 * unknown ids.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;

import java.util.HashMap;
import java.util.UUID;

public final class PresenterRegistry {
    @NonNull
    public HashMap<UUID, InterstitialAdPresenter> presenters;

    public InterstitialAdPresenter putPresenter(UUID identifier, InterstitialAdPresenter presenter) {
        return this.presenters.put(identifier, presenter);
    }

    public InterstitialAdPresenter removePresenter(UUID identifier) {
        return this.presenters.remove(identifier);
    }

    public InterstitialAdPresenter getPresenter(UUID identifier) {
        return this.presenters.get(identifier);
    }

    public PresenterRegistry() {
        this.presenters = new HashMap<>();
    }
}
