// Stand-in for fetch2's FetchConfiguration (not served), with the constructor the app's
// FetchDownloadUtils calls. The one-letter fields follow the constructor's parameters in order;
// the Fetch stand-in uses those named in their comments, and keeps the rest only as given.
package com.umeng.pro;

import android.content.Context;

public final class FetchConfiguration {
    /** Application context. */
    public final Context a;
    /** Namespace. */
    public final String b;
    /** How many downloads run at once. */
    public final int c;
    /** Milliseconds between two progress reports. */
    public final long d;
    public final boolean e;
    /** The HTTP downloader. */
    public final FetchDownloader f;
    /** Network type the downloads need. */
    public final NetworkPolicy g;
    /** Logger. */
    public final DownloadLogger h;
    public final boolean i;
    public final boolean j;
    public final FetchStorage k;
    public final boolean l;
    public final boolean m;
    /** Where partial files are kept. */
    public final FetchNamespace n;
    public final Object o;
    public final Object p;
    public final Object q;
    public final SortOrder r;
    public final Object s;
    public final long t;
    public final boolean u;
    public final int v;
    public final boolean w;
    public final Object x;

    public FetchConfiguration(Context a, String b, int c, long d, boolean e, FetchDownloader f,
                              NetworkPolicy g, DownloadLogger h, boolean i, boolean j, FetchStorage k,
                              boolean l, boolean m, FetchNamespace n, Object o, Object p, Object q,
                              SortOrder r, Object s, long t, boolean u, int v, boolean w, Object x) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
    }
}
