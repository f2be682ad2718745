/*
 * Settings dialog that binds its layout's controls to stored preferences and build flags, then
 * reports to a callback when dismissed. onCreate makes the host activity's window full screen, and
 * onCreateView strips the dialog window's title and background before inflating. onViewCreated
 * finds every view by id, fills the highlight and effect selectors, and picks their initial items
 * from MiscPrefs. It then sets each switch from its preference or from the screen_orientation
 * argument and attaches listeners built with this fragment. Rows behind a disabled build flag, and
 * the effect rows on low-memory devices, are hidden instead of wired. On dismissal, changed and
 * screenOrientation go to dismissCallback if one is set.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.view.SettingsAnimEffectItem;
import com.norsalix.art.view.SettingsHighlightAreaItem;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public final class SettingsDialogFragment extends BaseDialogFragment {
    public static final SettingsDialogFragment EMPTY_INSTANCE = null;
    public AppCompatImageView closeButton;
    /**
     * Passed to dismissCallback on dismiss; no code in this class writes it, so it stays false
     * unless other code holding this fragment sets it.
     */
    public boolean changed;
    /**
     * Optional; when null, dismissal reports nothing. Nothing in this class assigns it.
     */
    public DismissCallback dismissCallback;
    public SettingsHighlightAreaItem highlightAreaGray;
    public SettingsHighlightAreaItem highlightAreaGridBlue;
    public SettingsHighlightAreaItem highlightAreaGridPink;
    /**
     * Receives the three highlight items in onViewCreated and tracks which one is selected; it is
     * created with the fragment, so it lives longer than any single view.
     */
    public final SelectionTracker highlightSelector = new SelectionTracker();
    public SwitchCompat switchDoubleHints;
    public SwitchCompat switchOrientation;
    public SwitchCompat switchStars;
    public SwitchCompat switchVibration;
    public AppCompatTextView tvDoubleHints;
    public AppCompatTextView tvEffectThumbnail;
    public AppCompatTextView tvOrientation;
    public AppCompatTextView tvStars;
    public AppCompatTextView tvVibration;
    /**
     * Holds the two thumbnail-effect items, and is filled only when the device is not low-memory.
     */
    public final SettingsAnimEffectSelector effectSelector = new SettingsAnimEffectSelector();
    public SettingsAnimEffectItem effectItemNotShow;
    public SettingsAnimEffectItem effectItemShow;
    /**
     * Stays 1 until onViewCreated reads screen_orientation. The orientation switch is checked only
     * when the value is 0, and the value is reported on dismissal.
     */
    public int screenOrientation = 1;

    /**
     * Called once per onDismiss with the changed flag and the orientation as they stand at that
     * moment.
     */
    public interface DismissCallback {
        void onDismissed(boolean changed, int screenOrientation);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Window window;
        super.onCreate(bundle);
        Activity activity = getActivity();
        // getActivity can be null when the fragment is not attached, and then the flag is skipped.
        // 1024 is the platform's full-screen window flag; passing it as both value and mask
        // changes no other flag.
        if (activity != null && (window = activity.getWindow()) != null) {
            window.setFlags(1024, 1024);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and then both window
        // changes are skipped. requestFeature must run before content is set on the window, so it
        // happens here, before the layout exists. The transparent drawable removes the default
        // window background, so only the inflated layout draws.
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return layoutInflater.inflate(R.layout.dialog_settings, viewGroup, false);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // The base class handles the dismissal first. The callback then receives the current
        // values, and a missing callback is ignored.
        super.onDismiss(dialogInterface);
        DismissCallback dismissCallback = this.dismissCallback;
        if (dismissCallback != null) {
            dismissCallback.onDismissed(this.changed, this.screenOrientation);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each lookup is followed by a non-null check that throws with the id when the layout
        // lacks it, and by a cast that throws if the view has another class. All these fields must
        // be bound before the setup blocks below read them.
        View closeView = view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue((Object) closeView, "view.findViewById(R.id.iv_close)");
        AppCompatImageView closeButton = (AppCompatImageView) closeView;
        this.closeButton = closeButton;
        closeButton.setOnClickListener(new DismissOnClickListener(this));
        View grayView = view.findViewById(R.id.highlight_area_gray);
        Intrinsics.checkNotNullExpressionValue((Object) grayView, "view.findViewById(R.id.highlight_area_gray)");
        this.highlightAreaGray = (SettingsHighlightAreaItem) grayView;
        View gridBlueView = view.findViewById(R.id.highlight_area_grid_blue);
        Intrinsics.checkNotNullExpressionValue((Object) gridBlueView, "view.findViewById(R.id.highlight_area_grid_blue)");
        this.highlightAreaGridBlue = (SettingsHighlightAreaItem) gridBlueView;
        View gridPinkView = view.findViewById(R.id.highlight_area_grid_pink);
        Intrinsics.checkNotNullExpressionValue((Object) gridPinkView, "view.findViewById(R.id.highlight_area_grid_pink)");
        this.highlightAreaGridPink = (SettingsHighlightAreaItem) gridPinkView;
        View vibrationTextView = view.findViewById(R.id.tv_vibration);
        Intrinsics.checkNotNullExpressionValue((Object) vibrationTextView, "view.findViewById(R.id.tv_vibration)");
        this.tvVibration = (AppCompatTextView) vibrationTextView;
        View vibrationSwitchView = view.findViewById(R.id.vibration_switch);
        Intrinsics.checkNotNullExpressionValue((Object) vibrationSwitchView, "view.findViewById(R.id.vibration_switch)");
        this.switchVibration = (SwitchCompat) vibrationSwitchView;
        View doubleHintsTextView = view.findViewById(R.id.tv_double_hints);
        Intrinsics.checkNotNullExpressionValue((Object) doubleHintsTextView, "view.findViewById(R.id.tv_double_hints)");
        this.tvDoubleHints = (AppCompatTextView) doubleHintsTextView;
        View doubleHintsSwitchView = view.findViewById(R.id.switch_double_hints);
        Intrinsics.checkNotNullExpressionValue((Object) doubleHintsSwitchView, "view.findViewById(R.id.switch_double_hints)");
        this.switchDoubleHints = (SwitchCompat) doubleHintsSwitchView;
        View starsTextView = view.findViewById(R.id.tv_stars);
        Intrinsics.checkNotNullExpressionValue((Object) starsTextView, "view.findViewById(R.id.tv_stars)");
        this.tvStars = (AppCompatTextView) starsTextView;
        View starsSwitchView = view.findViewById(R.id.switch_stars);
        Intrinsics.checkNotNullExpressionValue((Object) starsSwitchView, "view.findViewById(R.id.switch_stars)");
        this.switchStars = (SwitchCompat) starsSwitchView;
        View orientationTextView = view.findViewById(R.id.tv_orientation);
        Intrinsics.checkNotNullExpressionValue((Object) orientationTextView, "view.findViewById(R.id.tv_orientation)");
        this.tvOrientation = (AppCompatTextView) orientationTextView;
        View orientationSwitchView = view.findViewById(R.id.switch_orientation);
        Intrinsics.checkNotNullExpressionValue((Object) orientationSwitchView, "view.findViewById(R.id.switch_orientation)");
        this.switchOrientation = (SwitchCompat) orientationSwitchView;
        View effectTextView = view.findViewById(R.id.tv_effect);
        Intrinsics.checkNotNullExpressionValue((Object) effectTextView, "view.findViewById(R.id.tv_effect)");
        this.tvEffectThumbnail = (AppCompatTextView) effectTextView;
        View effectNotShowView = view.findViewById(R.id.effect_not_show_thumbnail);
        Intrinsics.checkNotNullExpressionValue((Object) effectNotShowView, "view.findViewById(R.id.effect_not_show_thumbnail)");
        this.effectItemNotShow = (SettingsAnimEffectItem) effectNotShowView;
        View effectShowView = view.findViewById(R.id.effect_show_thumbnail);
        Intrinsics.checkNotNullExpressionValue((Object) effectShowView, "view.findViewById(R.id.effect_show_thumbnail)");
        this.effectItemShow = (SettingsAnimEffectItem) effectShowView;
        // Each setup block below reads getActivity again and is skipped without error when it is
        // null. The views are still bound above, and the analytics event at the end still fires.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            SelectionTracker selector = this.highlightSelector;
            // The array is filled in the order gray, grid blue, grid pink. Each field was assigned
            // just above, so the null checks fail only if a field was cleared; each failure throws
            // with the missing item's name.
            SettingsHighlightAreaItem[] highlightItems = new SettingsHighlightAreaItem[3];
            SettingsHighlightAreaItem grayItem = this.highlightAreaGray;
            if (grayItem != null) {
                highlightItems[0] = grayItem;
                SettingsHighlightAreaItem gridBlueItem = this.highlightAreaGridBlue;
                if (gridBlueItem != null) {
                    highlightItems[1] = gridBlueItem;
                    SettingsHighlightAreaItem gridPinkItem = this.highlightAreaGridPink;
                    if (gridPinkItem != null) {
                        highlightItems[2] = gridPinkItem;
                        // The tracker is a final field with an initializer, so the bare throw,
                        // which raises a NullPointerException, is not reached in practice.
                        if (selector != null) {
                            Intrinsics.checkNotNullParameter(highlightItems, "items");
                            // The list belongs to the fragment, so a second onViewCreated for a
                            // new view appends three more items after the earlier ones.
                            selector.selectedItems.addAll(ArraysKt.asList(highlightItems));
                            Bundle arguments = getArguments();
                            boolean showGrayFlag = false;
                            // show_gray counts only when it equals 1. A missing bundle or key
                            // reads as 0, so the flag stays false. When the flag is true, the gray
                            // item is hidden further down and pattern 1 selects grid blue.
                            if ((arguments != null ? arguments.getInt("show_gray") : 0) == 1) {
                                showGrayFlag = true;
                            }
                            Bundle orientationArgs = getArguments();
                            // Defaults to 1 both when there are no arguments and when the key is
                            // missing.
                            this.screenOrientation = orientationArgs != null ? orientationArgs.getInt("screen_orientation", 1) : 1;
                            MiscPrefs preferenceStore = MiscPrefs.INSTANCE;
                            // The stored pattern picks the first selected item and defaults to 3
                            // when unset. 1 selects gray, or grid blue when the show_gray flag is
                            // set; 3 selects grid blue; 4 selects grid pink; any other value falls
                            // back to grid blue. For example, a stored 2 selects grid blue and
                            // overwrites the preference with grid blue's own pattern. That
                            // fallback is the only branch here that writes the preference.
                            int highlightPattern = preferenceStore.getInt(activity, "prefHighlightAreaPattern", 3);
                            if (highlightPattern == 1) {
                                // Gray is hidden below when the flag is set, so selecting it would
                                // leave an invisible item selected; grid blue is selected instead,
                                // while the stored preference keeps 1.
                                if (showGrayFlag) {
                                    SelectionTracker patternSelector = this.highlightSelector;
                                    SettingsHighlightAreaItem item = this.highlightAreaGridBlue;
                                    if (item != null) {
                                        patternSelector.setSelectedItem(item);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGridBlue");
                                        throw null;
                                    }
                                } else {
                                    SelectionTracker patternSelector = this.highlightSelector;
                                    SettingsHighlightAreaItem item = this.highlightAreaGray;
                                    if (item != null) {
                                        patternSelector.setSelectedItem(item);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGray");
                                        throw null;
                                    }
                                }
                            } else if (highlightPattern == 3) {
                                SelectionTracker patternSelector = this.highlightSelector;
                                SettingsHighlightAreaItem item = this.highlightAreaGridBlue;
                                if (item != null) {
                                    patternSelector.setSelectedItem(item);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGridBlue");
                                    throw null;
                                }
                            } else if (highlightPattern != 4) {
                                SelectionTracker patternSelector = this.highlightSelector;
                                SettingsHighlightAreaItem item = this.highlightAreaGridBlue;
                                if (item != null) {
                                    patternSelector.setSelectedItem(item);
                                    // The written number comes from the item itself, so the next
                                    // read of the preference lands on a known branch rather than
                                    // the fallback again.
                                    preferenceStore.putInt(activity, "prefHighlightAreaPattern", item.getHighlightPattern());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGridBlue");
                                    throw null;
                                }
                            } else {
                                SelectionTracker patternSelector = this.highlightSelector;
                                SettingsHighlightAreaItem item = this.highlightAreaGridPink;
                                if (item != null) {
                                    patternSelector.setSelectedItem(item);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGridPink");
                                    throw null;
                                }
                            }
                            // One listener instance, built with this fragment and the activity, is
                            // shared by all three highlight areas.
                            HighlightAreaClickListener highlightAreaClickListener = new HighlightAreaClickListener(this, activity);
                            ViewGroup grayArea = this.highlightAreaGray;
                            if (grayArea != null) {
                                grayArea.setOnClickListener(highlightAreaClickListener);
                                ViewGroup blueArea = this.highlightAreaGridBlue;
                                if (blueArea != null) {
                                    blueArea.setOnClickListener(highlightAreaClickListener);
                                    ViewGroup pinkArea = this.highlightAreaGridPink;
                                    if (pinkArea != null) {
                                        pinkArea.setOnClickListener(highlightAreaClickListener);
                                        // Visibility is set in both cases rather than only hidden.
                                        // The gray area therefore ends visible whenever the flag
                                        // is false, whatever the layout's initial state.
                                        if (showGrayFlag) {
                                            ViewGroup grayAreaView = this.highlightAreaGray;
                                            if (grayAreaView != null) {
                                                grayAreaView.setVisibility(View.GONE);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGray");
                                                throw null;
                                            }
                                        } else {
                                            ViewGroup grayAreaView = this.highlightAreaGray;
                                            if (grayAreaView != null) {
                                                grayAreaView.setVisibility(View.VISIBLE);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGray");
                                                throw null;
                                            }
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGridPink");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGridBlue");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGray");
                                throw null;
                            }
                        } else {
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGridPink");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGridBlue");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGray");
                throw null;
            }
        }
        FragmentActivity vibrationActivity = getActivity();
        if (vibrationActivity != null) {
            Intrinsics.checkNotNullExpressionValue(vibrationActivity, "activity ?: return");
            SwitchCompat vibrationSwitch = this.switchVibration;
            if (vibrationSwitch != null) {
                // The switch starts from prefFinishedVibration, which is false when unset. The
                // listener is attached only after setChecked, so restoring the stored state does
                // not fire it.
                vibrationSwitch.setChecked(MiscPrefs.INSTANCE.getBoolean(vibrationActivity, "prefFinishedVibration", false));
                SwitchCompat listenerSwitch = this.switchVibration;
                if (listenerSwitch != null) {
                    listenerSwitch.setOnCheckedChangeListener(new VibrationCheckedListener(this, vibrationActivity));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("switchVibration");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("switchVibration");
                throw null;
            }
        }
        FragmentActivity hintsActivity = getActivity();
        if (hintsActivity != null) {
            Intrinsics.checkNotNullExpressionValue(hintsActivity, "activity ?: return");
            // This build flag decides whether the double-hints row appears at all. When it is on,
            // the label and switch are shown and the switch starts from prefShowDoubleHints, which
            // is true when unset; the listener is attached after setChecked for the same reason as
            // vibration. When it is off, both views are hidden and no listener is attached.
            if (AppBuildConfig.doubleHints.booleanValue()) {
                SwitchCompat hintsSwitch = this.switchDoubleHints;
                if (hintsSwitch != null) {
                    hintsSwitch.setVisibility(View.VISIBLE);
                    AppCompatTextView hintsText = this.tvDoubleHints;
                    if (hintsText != null) {
                        hintsText.setVisibility(View.VISIBLE);
                        SwitchCompat checkedSwitch = this.switchDoubleHints;
                        if (checkedSwitch != null) {
                            checkedSwitch.setChecked(MiscPrefs.INSTANCE.getBoolean(hintsActivity, "prefShowDoubleHints", true));
                            SwitchCompat listenerSwitch = this.switchDoubleHints;
                            if (listenerSwitch != null) {
                                listenerSwitch.setOnCheckedChangeListener(new DoubleHintsCheckedListener(this, hintsActivity));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("switchDoubleHints");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("switchDoubleHints");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvDoubleHints");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("switchDoubleHints");
                    throw null;
                }
            } else {
                SwitchCompat hintsSwitch = this.switchDoubleHints;
                if (hintsSwitch != null) {
                    hintsSwitch.setVisibility(View.GONE);
                    AppCompatTextView hintsText = this.tvDoubleHints;
                    if (hintsText != null) {
                        hintsText.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvDoubleHints");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("switchDoubleHints");
                    throw null;
                }
            }
        }
        FragmentActivity starsActivity = getActivity();
        if (starsActivity != null) {
            Intrinsics.checkNotNullExpressionValue(starsActivity, "activity ?: return");
            // Same pattern as double hints, gated by enableTreasureChest and reading
            // prefShowStarsAnimation, which defaults to true.
            if (AppBuildConfig.enableTreasureChest.booleanValue()) {
                SwitchCompat starsSwitch = this.switchStars;
                if (starsSwitch != null) {
                    starsSwitch.setVisibility(View.VISIBLE);
                    AppCompatTextView starsText = this.tvStars;
                    if (starsText != null) {
                        starsText.setVisibility(View.VISIBLE);
                        SwitchCompat checkedSwitch = this.switchStars;
                        if (checkedSwitch != null) {
                            checkedSwitch.setChecked(MiscPrefs.INSTANCE.getBoolean(starsActivity, "prefShowStarsAnimation", true));
                            SwitchCompat listenerSwitch = this.switchStars;
                            if (listenerSwitch != null) {
                                listenerSwitch.setOnCheckedChangeListener(new StarsToggleListener(this, starsActivity));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("switchStars");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("switchStars");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvStars");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("switchStars");
                    throw null;
                }
            } else {
                SwitchCompat starsSwitch = this.switchStars;
                if (starsSwitch != null) {
                    starsSwitch.setVisibility(View.GONE);
                    AppCompatTextView starsText = this.tvStars;
                    if (starsText != null) {
                        starsText.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvStars");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("switchStars");
                    throw null;
                }
            }
        }
        FragmentActivity orientationActivity = getActivity();
        if (orientationActivity != null) {
            Intrinsics.checkNotNullExpressionValue(orientationActivity, "activity ?: return");
            // This row is gated by orientationRotation, but the switch state comes from the
            // screen_orientation argument rather than a preference. 0 checks it, and any other
            // value, including the default 1, leaves it unchecked. Its listener is built with this
            // fragment only, not the activity.
            if (AppBuildConfig.orientationRotation.booleanValue()) {
                SwitchCompat orientationSwitch = this.switchOrientation;
                if (orientationSwitch != null) {
                    orientationSwitch.setVisibility(View.VISIBLE);
                    AppCompatTextView orientationText = this.tvOrientation;
                    if (orientationText != null) {
                        orientationText.setVisibility(View.VISIBLE);
                        SwitchCompat checkedSwitch = this.switchOrientation;
                        if (checkedSwitch != null) {
                            checkedSwitch.setChecked(this.screenOrientation == 0);
                            SwitchCompat listenerSwitch = this.switchOrientation;
                            if (listenerSwitch != null) {
                                listenerSwitch.setOnCheckedChangeListener(new OrientationCheckedListener(this));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("switchOrientation");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("switchOrientation");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvOrientation");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("switchOrientation");
                    throw null;
                }
            } else {
                SwitchCompat orientationSwitch = this.switchOrientation;
                if (orientationSwitch != null) {
                    orientationSwitch.setVisibility(View.GONE);
                    AppCompatTextView orientationText = this.tvOrientation;
                    if (orientationText != null) {
                        orientationText.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvOrientation");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("switchOrientation");
                    throw null;
                }
            }
        }
        // On low-memory devices the effect label and both effect items are hidden and nothing else
        // in this block runs. effectSelector therefore stays empty and neither item gets a click
        // listener. This branch does not depend on the activity being present.
        if (PaintingApplication.isLowMemoryDevice) {
            AppCompatTextView effectText = this.tvEffectThumbnail;
            if (effectText != null) {
                effectText.setVisibility(View.GONE);
                ViewGroup notShowGroup = this.effectItemNotShow;
                if (notShowGroup != null) {
                    notShowGroup.setVisibility(View.GONE);
                    ViewGroup showGroup = this.effectItemShow;
                    if (showGroup != null) {
                        showGroup.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("effectItemShow");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("effectItemNotShow");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvEffectThumbnail");
                throw null;
            }
        } else {
            FragmentActivity effectActivity = getActivity();
            if (effectActivity != null) {
                Intrinsics.checkNotNullExpressionValue(effectActivity, "activity ?: return");
                SettingsAnimEffectSelector selector = this.effectSelector;
                // The order is not-show first, then show. As with the highlights, a later
                // onViewCreated appends to the selector's list instead of replacing it.
                SettingsAnimEffectItem[] effectItems = new SettingsAnimEffectItem[2];
                SettingsAnimEffectItem notShowItem = this.effectItemNotShow;
                if (notShowItem != null) {
                    effectItems[0] = notShowItem;
                    SettingsAnimEffectItem showItem = this.effectItemShow;
                    if (showItem != null) {
                        effectItems[1] = showItem;
                        if (selector != null) {
                            Intrinsics.checkNotNullParameter(effectItems, "items");
                            selector.items.addAll(ArraysKt.asList(effectItems));
                            // When the preference is unset, the paintAnimEffect build flag
                            // supplies the default. false selects the not-show item and true
                            // selects the show item; the second condition always holds when
                            // reached, so exactly one item is selected.
                            boolean showThumbnail = MiscPrefs.INSTANCE.getBoolean(effectActivity, "prefAnimEffectThumbnail", AppBuildConfig.paintAnimEffect.booleanValue());
                            if (!showThumbnail) {
                                SettingsAnimEffectSelector currentSelector = this.effectSelector;
                                SettingsAnimEffectItem item = this.effectItemNotShow;
                                if (item != null) {
                                    currentSelector.select(item);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("effectItemNotShow");
                                    throw null;
                                }
                            } else if (showThumbnail) {
                                SettingsAnimEffectSelector currentSelector = this.effectSelector;
                                SettingsAnimEffectItem item = this.effectItemShow;
                                if (item != null) {
                                    currentSelector.select(item);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("effectItemShow");
                                    throw null;
                                }
                            }
                            // A single listener, built with this fragment and the activity,
                            // handles clicks on both effect items.
                            SettingsItemClickListener settingsItemClickListener = new SettingsItemClickListener(this, effectActivity);
                            ViewGroup notShowGroup = this.effectItemNotShow;
                            if (notShowGroup != null) {
                                notShowGroup.setOnClickListener(settingsItemClickListener);
                                ViewGroup showGroup = this.effectItemShow;
                                if (showGroup != null) {
                                    showGroup.setOnClickListener(settingsItemClickListener);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("effectItemShow");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("effectItemNotShow");
                                throw null;
                            }
                        } else {
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("effectItemShow");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("effectItemNotShow");
                    throw null;
                }
            }
        }
        // Logged at the end of every call that does not throw, including calls where setup blocks
        // were skipped for a missing activity.
        AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "PaintingTaskActivity_SetWindow_onCreate", null, 2);
    }

    /**
     * Does nothing here; the dialog is configured entirely in onViewCreated.
     */
    @Override
    public void onSetup() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
