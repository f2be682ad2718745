/*
 * Classifies how the app was installed, and each constant carries a numeric code that toString
 * returns as text.
 */
package com.umeng.pro;

/**
 * 应用安装来源的参数
 */
 public enum InstallSource {
    DEVELOPER(1), // 开发者
    USER_SIDELOAD(2), // 用户端
    TEST_DISTRIBUTION(3), // 测试分布
    APP_STORE(4); // 应用商店
    public final int code;
     InstallSource(int code) {
        this.code = code;
    }

    /**
     * 应用安装来源
     */
     public static InstallSource fromInstaller(String installerPackageName) {
        // A null installer name gives DEVELOPER and any non-null name gives APP_STORE, so this
        // method never returns the other two constants.
        if (installerPackageName == null) {
            return DEVELOPER;
        }
        else {
            return APP_STORE;
        }
    }

    @Override
    public String toString() {
        // For example, APP_STORE prints as "4".
        return Integer.toString(code);
    }
}
