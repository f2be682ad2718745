/*
 * A SECTION-type list item holding the given string as a SpannedString; toString prints it as
 * SectionListItemViewModel{text=...}.
 */
package com.umeng.pro;

import android.text.SpannedString;

public class SectionListItemViewModel
extends ListItem {
    public SectionListItemViewModel(String text) {
        super(ListItem.ListItemType.SECTION);
        this.text = new SpannedString((CharSequence)text);
    }

    @Override
    public String toString() {
        return new StringBuilder((CharSequence)"SectionListItemViewModel{text=").append((Object)this.text).append((CharSequence)"}").toString();
    }
}
