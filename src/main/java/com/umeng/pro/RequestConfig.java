/*
 * Holds nothing; the constructor accepts a provider and items but ignores both.
 */
package com.umeng.pro;

public class RequestConfig {
    public RequestConfig(ConfigProvider provider, ConfigItem[] items) {
    }
}
