/*
 * Holds four HTTP header names, and a list made from them by wj4.b.
 */
package com.umeng.pro;

import java.util.List;

public final class ba4 {
    public static final ba4 c = null;
    public static final String[] a = {"Content-Length", "Content-Type", "Transfer-Encoding", "Upgrade"};
    public static final List<String> b = wj4.b(ba4.a);
}
