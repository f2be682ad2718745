// Stand-in for fetch2's Request (com.tonyodev.fetch2, not served): what to download and where.
// k is the id (made from the URL and the file, so the same pair always gets the same id), l the
// URL and m the file path, the names the app's FetchDownloadUtils reads.
package com.tonyodev.fetch2;

import com.umeng.pro.NetworkPolicy;
import com.umeng.pro.TaskPriority;

public class Request {
    public final int k;
    public final String l;
    public final String m;
    public TaskPriority priority = TaskPriority.NORMAL;
    public NetworkPolicy networkType = NetworkPolicy.ALL;

    public Request(String url, String file) {
        this.l = url;
        this.m = file;
        this.k = url.hashCode() * 31 + file.hashCode();
    }

    public final void a(TaskPriority priority) {
        this.priority = priority;
    }

    public final void a(NetworkPolicy networkType) {
        this.networkType = networkType;
    }
}
