/*
 * Loads two persisted settings once from the context and removes each right after reading it, so a
 * later SettingsState built on the same store gets the defaults, null and false. hasStoredKey is
 * set only when the stored key passes StringUtils.isValidString.
 */
package com.umeng.pro;

public class SettingsState {
    public final AdServiceContext store;
    public boolean enabled;
    public boolean hasStoredKey;
    public String storedKey;

    public SettingsState(AdServiceContext adServiceContext) {
        this.store = adServiceContext;
        this.storedKey = adServiceContext.getPersistedValue(SettingKeys.STORED_KEY, (String) null);
        adServiceContext.removePersistedValue(SettingKeys.STORED_KEY);
        if (StringUtils.isValidString(this.storedKey)) {
            this.hasStoredKey = true;
        }
        this.enabled = adServiceContext.getPersistedValue(SettingKeys.ENABLED, (Boolean) false).booleanValue();
        adServiceContext.removePersistedValue(SettingKeys.ENABLED);
    }
}
