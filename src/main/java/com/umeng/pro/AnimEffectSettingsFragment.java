/*
 * Inflates the effect settings layout and lets the user pick one of two items, not-show-thumbnail
 * and show-thumbnail, through a shared selector. onViewCreated binds the close button and both
 * items, registers the items with the selector, preselects one from the stored
 * "prefAnimEffectThumbnail" preference and then attaches one click listener to both items.
 * Registration comes before selection so the selector already holds both items it switches
 * between. If the fragment has no activity or application context, the items get no selection and
 * no click listener.
 */
package com.umeng.pro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.norsalix.art.R;
import com.norsalix.art.view.SettingsAnimEffectItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

/**
 * Settings screen for choosing whether the paint animation effect shows a thumbnail.
 */
public final class AnimEffectSettingsFragment extends BaseFragment {
    public AppCompatImageView closeButton;
    /**
     * Created with the fragment and filled in onViewCreated, where it receives the two effect
     * items in the order not-show, show.
     */
    public final SettingsAnimEffectSelector selector = new SettingsAnimEffectSelector();
    public com.norsalix.art.view.SettingsAnimEffectItem effectItemNotShow;
    public com.norsalix.art.view.SettingsAnimEffectItem effectItemShow;

    @Override
    public void onSetup() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot false returns the layout itself, not the container.
        View view = inflater.inflate(R.layout.dialog_settings_effect, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View findViewById = view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_close)");
        // The cast needs iv_close in dialog_settings_effect to be an AppCompatImageView, otherwise
        // it throws ClassCastException; the same holds for the two effect items below.
        closeButton = (AppCompatImageView) findViewById;
        closeButton.setOnClickListener(new DismissOnClickListener(this));

        View findViewById2 = view.findViewById(R.id.effect_not_show_thumbnail);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.effect_not_show_thumbnail)");
        effectItemNotShow = (com.norsalix.art.view.SettingsAnimEffectItem) findViewById2;

        View findViewById3 = view.findViewById(R.id.effect_show_thumbnail);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.effect_show_thumbnail)");
        effectItemShow = (com.norsalix.art.view.SettingsAnimEffectItem) findViewById3;

            // Without an attached activity, getActivity returns null and the whole selection and
            // listener setup is skipped.
            Activity activity = getActivity();
            if (activity != null) {
                Context context = activity.getApplicationContext();
                if (context != null) {
                    // Initialize.
                    SettingsAnimEffectSelector selector = this.selector;
                    com.norsalix.art.view.SettingsAnimEffectItem[] items = new com.norsalix.art.view.SettingsAnimEffectItem[]{effectItemNotShow, effectItemShow};
                    selector.items.addAll(ArraysKt.asList(items));
                    // Falls back to AppBuildConfig.paintAnimEffect when the preference was never
                    // written; false selects the not-show item, true the show item.
                    boolean effectSetThumbnail = MiscPrefs.INSTANCE.getBoolean(context, "prefAnimEffectThumbnail", AppBuildConfig.paintAnimEffect);
                    if (!effectSetThumbnail) {
                        this.selector.select(effectItemNotShow);
                    } else if (effectSetThumbnail) {
                        this.selector.select(effectItemShow);
                    }

                    // Set click listener.
                    View.OnClickListener effectClickListener = new EffectClickListener(this, context);
                    effectItemNotShow.setOnClickListener(effectClickListener);
                    effectItemShow.setOnClickListener(effectClickListener);
                }
            }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
