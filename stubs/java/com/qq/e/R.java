// Stand-in for GDT's R class (com.qq.e, not served): the app reads its app name through it, which
// is the app's own string.
package com.qq.e;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = com.norsalix.art.R.string.app_name;

        private string() {
        }
    }
}
