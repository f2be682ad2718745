/*
 * Holds one AppConfig2, fixed at construction in a public final field.
 */
package com.umeng.pro;

public final class ConfigHolder3 {
    public final AppConfig2 config;

    public ConfigHolder3(AppConfig2 appConfig2) {
        this.config = appConfig2;
    }
}
