/*
 * Keeps a single selection among the registered skin items: select checks the matching item and
 * unchecks all the others.
 */
package com.umeng.pro;

import com.norsalix.art.view.SettingsSkinItem;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsSkinSelector {

    public final Set<SettingsSkinItem> items = new LinkedHashSet<>();


    public SettingsSkinSelector() {

    }

    public final void select(SettingsSkinItem item) {
        for (SettingsSkinItem settingsSkinItem : this.items) {
            // If the item is not in the set, every item ends up unchecked.
            settingsSkinItem.setChecked(Intrinsics.areEqual(settingsSkinItem, item));
        }
    }
}
