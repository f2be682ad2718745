package com.umeng.pro;

/**
 * List key of the module tab: module tasks are recorded under it, and the remote default tab
 * (PurchaseManager2.b()) names it to open the main screen on the module tab.
 */
public final class vb1 {
    public static final String a = "module";

    private vb1() {
    }
}
