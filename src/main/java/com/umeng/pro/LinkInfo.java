/*
 * Holds a primary and a secondary link URI, either of which may be null, plus a nested Option type
 * that stores one URI.
 */
package com.umeng.pro;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public class LinkInfo {
    public Uri primaryUri;
    public Uri secondaryUri;
    public static class Option {
        public final Uri uri;
        public Option(String id, String title, Uri uri, String packageName) {
            this.uri = uri;
        }
    }
    public LinkInfo(Uri primaryUri, List<Option> options, Uri secondaryUri) {
        this.primaryUri = primaryUri;
        if (null == options) {
            options = Collections.emptyList();
        }
        this.secondaryUri = secondaryUri;
    }
}
