/*
 * Click handler for highlight-area settings items: a click on a SettingsHighlightAreaItem selects
 * it in the owning fragment and stores its pattern under "prefHighlightAreaPattern".
 */
package com.umeng.pro;

import android.content.Context;
import android.view.View;

import com.norsalix.art.view.SettingsHighlightAreaItem;

public final class HighlightAreaFragmentClickListener implements View.OnClickListener {
    public final HighlightAreaFragment owner;
    public final Context context;

    public HighlightAreaFragmentClickListener(HighlightAreaFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onClick(View it) {
        SettingsHighlightAreaItem item = (SettingsHighlightAreaItem) (!(it instanceof SettingsHighlightAreaItem) ? null : it);
        if (item != null) {
            owner.selection.setSelectedItem((SettingsHighlightAreaItem) it);
            MiscPrefs.INSTANCE.putInt(context, "prefHighlightAreaPattern", item.getHighlightPattern());
        }

        // This is set even when the clicked view is not a SettingsHighlightAreaItem, so every
        // click marks the fragment changed.
        owner.changed = true;

    }
}
