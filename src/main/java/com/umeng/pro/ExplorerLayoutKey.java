package com.umeng.pro;

/** The explorer's layout key: the modules it lists, and the list its pictures are opened from. */
public final class ExplorerLayoutKey {
    public static final String HOME = "home";

    private ExplorerLayoutKey() {
    }
}
