/*
 * Shows the skin settings dialog. onCreateView inflates the layout; onViewCreated binds the close
 * button and the two skin items, registers both items with the selector, selects the item matching
 * the stored prefSkin value and installs click listeners. Preferences are read and written through
 * the application context via MiscPrefs. The default item's listener gets this fragment and the
 * activity, and the Halloween item's listener also gets the application context.
 */
package com.umeng.pro;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.R;
import com.norsalix.art.view.SettingsSkinItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public final class SkinSettingsFragment extends BaseFragment {

    /**
     * Bound in onViewCreated, so the view fields stay null until then.
     */
    public AppCompatImageView closeButton;
    public SettingsSkinItem skinDefault;
    public SettingsSkinItem skinHalloween;
    /**
     * Created once with the fragment; it holds the skin items and the current selection.
     */
    public final SettingsSkinSelector selection = new SettingsSkinSelector();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated against the container for its layout params but not attached;
        // the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.dialog_settings_skin, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base class runs its own view setup before the views here are bound.
        super.onViewCreated(view, savedInstanceState);
        View findViewById = view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_close)");
        this.closeButton =  (AppCompatImageView)findViewById;
        // The close button dismisses through a listener that holds this fragment.
        closeButton.setOnClickListener(new DismissOnClickListener(this));

        View viewById = view.findViewById(R.id.skin_default);
        Intrinsics.checkNotNullExpressionValue(viewById, "view.findViewById(R.id.skin_default)");
        this.skinDefault = (SettingsSkinItem) viewById;

        viewById = view.findViewById(R.id.skin_halloween);
        Intrinsics.checkNotNullExpressionValue(viewById, "view.findViewById(R.id.skin_halloween)");
        this.skinHalloween = (SettingsSkinItem) viewById;

        int skinLabel;

        // Without an attached activity the method ends after binding the views, so no selection is
        // made and the skin items get no click listeners.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            // Preferences below use the application context, not the activity.
            Context applicationContext = activity.getApplicationContext();
            SettingsSkinSelector selectionManager = this.selection;
            // The array order sets the order in the selector: the default item first, the
            // Halloween item second.
            SettingsSkinItem[] itemArray = new SettingsSkinItem[2];
            SettingsSkinItem skinItem = this.skinDefault;
            if (skinItem != null) {
                itemArray[0] = skinItem;
                SettingsSkinItem halloweenItem = this.skinHalloween;
                if (halloweenItem != null) {
                    itemArray[1] = halloweenItem;
                    if (selectionManager != null) {
                        Intrinsics.checkNotNullParameter(itemArray, "items");
                        selectionManager.items.addAll(ArraysKt.toList(itemArray));
                        MiscPrefs miscPrefs = MiscPrefs.INSTANCE;
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "context");
                        // A missing prefSkin reads as 0, which selects the default skin.
                        skinLabel = miscPrefs.getInt(applicationContext, "prefSkin", 0);
                        // Stored values map as follows: 0 selects the default item, 1 selects
                        // Halloween, and any other value, for example 7, also selects the default
                        // and is overwritten with the default item's skin value.
                        if (skinLabel != 0) {
                            if (skinLabel != 1) {
                                SettingsSkinSelector manager = this.selection;
                                SettingsSkinItem item = this.skinDefault;
                                if(item != null)
                                {
                                    manager.select(item);
                                    MiscPrefs prefs = MiscPrefs.INSTANCE;
                                    item = this.skinDefault;
                                    if (item != null) {
                                        prefs.putInt(applicationContext, "prefSkin", item.getSkin());
                                    } else {
                                        // When a view field is still null, these branches throw
                                        // and name the property.
                                        Intrinsics.throwUninitializedPropertyAccessException("skinDefault");
                                        throw null;
                                    }
                                }else{
                                    Intrinsics.throwUninitializedPropertyAccessException("skinDefault");
                                    throw null;
                                }
                            } else {
                                SettingsSkinSelector selectionManager2 = this.selection;
                                SettingsSkinItem skinItem2 = this.skinHalloween;
                                if (skinItem2 != null) {
                                    selectionManager2.select(skinItem2);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("skinHalloween");
                                    throw null;
                                }
                            }
                        } else {
                            SettingsSkinSelector selectionManager2 = this.selection;
                            SettingsSkinItem skinItem2 = this.skinDefault;
                            if (skinItem2 != null) {
                                selectionManager2.select(skinItem2);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("skinDefault");
                                throw null;
                            }
                        }
                        // Listeners are installed after the initial selection has been made.
                        SettingsSkinItem defaultItem = this.skinDefault;
                        if (defaultItem != null) {
                            defaultItem.setOnClickListener(new DefaultSkinClickListener(this, activity));
                            SettingsSkinItem halloweenItem2 = this.skinHalloween;
                            if (halloweenItem2 != null) {
                                halloweenItem2.setOnClickListener(new SkinApplyClickListener(this, activity, applicationContext));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("skinHalloween");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("skinDefault");
                            throw null;
                        }
                    } else {
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("skinHalloween");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("skinDefault");
                throw null;
            }
        }
    }

    /**
     * The setup hook does nothing; all wiring happens in onViewCreated.
     */
    @Override
    public void onSetup() {
    }

    @Override
    public void onDestroyView() {
        // Only the base teardown runs, and the view fields are not cleared here.
        super.onDestroyView();
    }
}
