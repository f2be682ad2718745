package com.umeng.pro;

/** The explorer's layout key: the modules it lists, and the list its pictures are opened from. */
public final class vb1 {
    public static final String a = "home";

    private vb1() {
    }
}
