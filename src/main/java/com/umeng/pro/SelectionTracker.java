/*
 * Keeps an insertion-ordered set of highlight items; setSelectedItem checks the item equal to the
 * given one and unchecks every other item in the set, without adding the given item if it is
 * absent.
 */
package com.umeng.pro;

import com.norsalix.art.view.SettingsHighlightAreaItem;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionTracker {
    public final Set<SettingsHighlightAreaItem> selectedItems = new LinkedHashSet<>();

    public final void setSelectedItem(SettingsHighlightAreaItem item){
        for(SettingsHighlightAreaItem selectedItem : selectedItems){
            selectedItem.setChecked(Intrinsics.areEqual(selectedItem, item));
        }
    }
}
