/*
 * Keeps a single selection among the registered animation-effect items: select checks the matching
 * item and unchecks all the others.
 */
package com.umeng.pro;

import com.norsalix.art.view.SettingsAnimEffectItem;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsAnimEffectSelector {

    public final Set<SettingsAnimEffectItem> items = new LinkedHashSet<>();

    public final void select(SettingsAnimEffectItem item) {
        for (SettingsAnimEffectItem settingsAnimEffectItem : this.items) {
            // If the item is not in the set, every item ends up unchecked.
            settingsAnimEffectItem.setChecked(Intrinsics.areEqual(settingsAnimEffectItem, item));
        }
    }
}
