/*
 * Config interface whose DEFAULTS holder exposes DEFAULT, which points at the shared
 * DefaultAppConfig instance.
 */
package com.umeng.pro;

public interface AppConfig3 extends AppConfigBase {
    public static final Defaults DEFAULTS = Defaults.INSTANCE;

    public static final class Defaults {
        public static final AppConfig3 DEFAULT = DefaultAppConfig.INSTANCE;
        public static final Defaults INSTANCE = new Defaults();
    }
}
