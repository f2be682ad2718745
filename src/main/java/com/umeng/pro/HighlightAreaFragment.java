/*
 * Shows three highlight-area items, gray, blue grid and pink grid, with a close button, and marks
 * one of them selected. onViewCreated looks up the views, adds all three items to a
 * SelectionTracker, then picks the selected item from the stored prefHighlightAreaPattern value
 * and the show_gray argument. One HighlightAreaFragmentClickListener, built with the application
 * context, is attached to all three items, and the gray item is hidden when show_gray is 1. Every
 * use of a view field is preceded by a null check that raises an uninitialized-property error
 * naming the item.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.norsalix.art.view.SettingsHighlightAreaItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public final class HighlightAreaFragment extends BaseFragment {
    public AppCompatImageView closeButton;
    public SettingsHighlightAreaItem highlightAreaGray;
    public SettingsHighlightAreaItem highlightAreaGridBlue;
    public SettingsHighlightAreaItem highlightAreaGridPink;
    /**
     * Created with the fragment, before any view exists; onViewCreated fills it with the items and
     * sets its selection.
     */
    public final SelectionTracker selection = new SelectionTracker();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A null inflater throws immediately with the parameter name in the message.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the container attaches the returned view itself.
        return layoutInflater.inflate(R.layout.dialog_settings_highlight_area, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base class runs its own onViewCreated first, before any lookups here.
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.iv_close);
        // Each lookup is null-checked with the lookup expression as the message before the cast,
        // so a layout lacking one of these ids fails right here.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_close)");
        this.closeButton = (AppCompatImageView) findViewById;
        // DismissOnClickListener receives this fragment, the only thing it is given to act on.
        this.closeButton.setOnClickListener(new DismissOnClickListener(this));
        View findViewById2 = view.findViewById(R.id.highlight_area_gray);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.highlight_area_gray)");
        this.highlightAreaGray = (SettingsHighlightAreaItem) findViewById2;
        View findViewById3 = view.findViewById(R.id.highlight_area_grid_blue);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.highlight_area_grid_blue)");
        this.highlightAreaGridBlue = (SettingsHighlightAreaItem) findViewById3;
        View findViewById4 = view.findViewById(R.id.highlight_area_grid_pink);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.highlight_area_grid_pink)");
        this.highlightAreaGridPink = (SettingsHighlightAreaItem) findViewById4;
        // Without an activity or application context the method ends after the lookups, with
        // nothing selected and no listeners on the three items.
        Activity activity = getActivity();
        if (activity != null) {
            // The application context is what both the preference calls and the click listener
            // receive.
            Context applicationContext = activity.getApplicationContext();
            if (applicationContext != null) {
                SelectionTracker selectionGroup = this.selection;
                // Order gray, blue, pink follows the lookups; each slot is filled only after its
                // field passes a null check.
                SettingsHighlightAreaItem[] settingsHighlightAreaItemArr = new SettingsHighlightAreaItem[3];
                SettingsHighlightAreaItem settingsHighlightAreaItem = this.highlightAreaGray;
                // The fields were set from checked lookups just above, so these else branches run
                // only if a field is cleared in between.
                if (settingsHighlightAreaItem != null) {
                    settingsHighlightAreaItemArr[0] = settingsHighlightAreaItem;
                    SettingsHighlightAreaItem settingsHighlightAreaItem2 = this.highlightAreaGridBlue;
                    if (settingsHighlightAreaItem2 != null) {
                        settingsHighlightAreaItemArr[1] = settingsHighlightAreaItem2;
                        SettingsHighlightAreaItem settingsHighlightAreaItem3 = this.highlightAreaGridPink;
                        if (settingsHighlightAreaItem3 != null) {
                            settingsHighlightAreaItemArr[2] = settingsHighlightAreaItem3;
                            if (selectionGroup != null) {
                                Intrinsics.checkNotNullParameter(settingsHighlightAreaItemArr, "items");
                                // All three items join the group before any setSelectedItem call,
                                // so the chosen item is one the group already holds.
                                selectionGroup.selectedItems.addAll(ArraysKt.asList(settingsHighlightAreaItemArr));
                                Bundle arguments = getArguments();
                                boolean z = false;
                                // Bundle.getInt returns 0 for a missing key, and a null bundle
                                // also gives 0, so only an explicit 1 sets z.
                                if ((arguments != null ? arguments.getInt("show_gray") : 0) == 1) {
                                    z = true;
                                }
                                // Default 3 applies when nothing is stored and selects the blue
                                // grid below.
                                int i5 = MiscPrefs.INSTANCE.getInt(applicationContext, "prefHighlightAreaPattern", 3);
                                // Mapping of the stored value: 1 gives gray, or blue when z is
                                // set; 3 gives blue; 4 gives pink; any other value gives blue and
                                // is rewritten. E.g. stored 1 with show_gray 1 selects blue but
                                // leaves 1 in the preferences.
                                if (i5 != 1) {
                                    if (i5 != 3) {
                                        if (i5 != 4) {
                                            // Unknown stored pattern: fall back to the blue grid and persist it
                                            SelectionTracker selectionGroup2 = this.selection;
                                            SettingsHighlightAreaItem settingsHighlightAreaItem4 = this.highlightAreaGridBlue;
                                            if (settingsHighlightAreaItem4 != null) {
                                                selectionGroup2.setSelectedItem(settingsHighlightAreaItem4);
                                                // The value saved is whatever the blue item reports
                                                // from getHighlightPattern, not a literal.
                                                MiscPrefs.INSTANCE.putInt(applicationContext, "prefHighlightAreaPattern", this.highlightAreaGridBlue.getHighlightPattern());
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGridBlue");
                                                throw null;
                                            }
                                        } else {
                                            SelectionTracker selectionGroup3 = this.selection;
                                            SettingsHighlightAreaItem settingsHighlightAreaItem5 = this.highlightAreaGridPink;
                                            if (settingsHighlightAreaItem5 != null) {
                                                // Pattern 4 is the only stored value that selects
                                                // pink.
                                                selectionGroup3.setSelectedItem(settingsHighlightAreaItem5);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGridPink");
                                                throw null;
                                            }
                                        }
                                    } else {
                                        SelectionTracker selectionGroup4 = this.selection;
                                        SettingsHighlightAreaItem settingsHighlightAreaItem6 = this.highlightAreaGridBlue;
                                        if (settingsHighlightAreaItem6 != null) {
                                            // Pattern 3, also the default, selects blue without
                                            // writing anything back.
                                            selectionGroup4.setSelectedItem(settingsHighlightAreaItem6);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGridBlue");
                                            throw null;
                                        }
                                    }
                                } else if (z) {
                                    SelectionTracker selectionGroup5 = this.selection;
                                    SettingsHighlightAreaItem settingsHighlightAreaItem7 = this.highlightAreaGridBlue;
                                    if (settingsHighlightAreaItem7 != null) {
                                        selectionGroup5.setSelectedItem(settingsHighlightAreaItem7);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGridBlue");
                                        throw null;
                                    }
                                } else {
                                    SelectionTracker selectionGroup6 = this.selection;
                                    SettingsHighlightAreaItem settingsHighlightAreaItem8 = this.highlightAreaGray;
                                    if (settingsHighlightAreaItem8 != null) {
                                        // Gray is selected only for stored 1 with show_gray absent
                                        // or not 1.
                                        selectionGroup6.setSelectedItem(settingsHighlightAreaItem8);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGray");
                                        throw null;
                                    }
                                }
                                // One listener instance, holding this fragment and the application
                                // context, is shared by all three items.
                                HighlightAreaFragmentClickListener highlightAreaClickListener = new HighlightAreaFragmentClickListener(this, applicationContext);
                                SettingsHighlightAreaItem settingsHighlightAreaItem9 = this.highlightAreaGray;
                                if (settingsHighlightAreaItem9 != null) {
                                    settingsHighlightAreaItem9.setOnClickListener(highlightAreaClickListener);
                                    SettingsHighlightAreaItem settingsHighlightAreaItem10 = this.highlightAreaGridBlue;
                                    if (settingsHighlightAreaItem10 != null) {
                                        settingsHighlightAreaItem10.setOnClickListener(highlightAreaClickListener);
                                        SettingsHighlightAreaItem settingsHighlightAreaItem11 = this.highlightAreaGridPink;
                                        if (settingsHighlightAreaItem11 != null) {
                                            settingsHighlightAreaItem11.setOnClickListener(highlightAreaClickListener);
                                            // With show_gray 1 the gray item is set GONE and the
                                            // method returns; otherwise it is explicitly set
                                            // VISIBLE, so its visibility does not depend on the
                                            // layout's initial value.
                                            if (z) {
                                                SettingsHighlightAreaItem settingsHighlightAreaItem12 = this.highlightAreaGray;
                                                if (settingsHighlightAreaItem12 != null) {
                                                    settingsHighlightAreaItem12.setVisibility(View.GONE);
                                                    return;
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("highlightAreaItemGray");
                                                    throw null;
                                                }
                                            } else {
                                                SettingsHighlightAreaItem settingsHighlightAreaItem13 = this.highlightAreaGray;
                                                if (settingsHighlightAreaItem13 != null) {
                                                    settingsHighlightAreaItem13.setVisibility(View.VISIBLE);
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
                                // Only reached if selection is null, which cannot occur for a
                                // final field initialized at construction; throwing null raises
                                // NullPointerException.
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
        }
    }

    @Override
    public void onSetup() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
