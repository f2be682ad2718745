/*
 * List row that shows a setting's name with its current value as the right-hand detail text, and
 * is checked when the stored value equals targetValue.
 */
package com.umeng.pro;

import android.content.Context;
import android.text.SpannedString;

public class ToggleSettingItem extends ListItem {
   public final Context context;
   public final SettingDefinitions.Setting preference;
   public final boolean targetValue;

   public ToggleSettingItem(SettingDefinitions.Setting setting, boolean targetValue, Context context) {
      super(ListItem.ListItemType.RIGHT_DETAIL);
      this.preference = setting;
      this.context = context;
      this.summary = new SpannedString(setting.name);
      this.targetValue = targetValue;
   }

   @Override
   public SpannedString getDetailText() {
      return new SpannedString(this.preference.getValueText(this.context));
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   @Override
   public boolean isChecked() {
      Boolean value = this.preference.getValue(this.context);
      // A missing value counts as unchecked. Example: with targetValue false and a stored value of
      // false, the row is checked.
      return value != null ? value.equals(this.targetValue) : false;
   }
}
