/*
 * Defers writing the session app record. The constructor captures key, title, url, tag and
 * timeout, and writeTo passes them, with the owner's unityVersion, to
 * CrashReportWriter.writeSessionApp on the given ProtoOutputStream.
 */
package com.umeng.pro;

public class SaveCallback implements CrashlyticsCore.CrashlyticsFileWriter {
    public final CrashlyticsCore owner;

    public final String title;
    public final String url;
    public final String tag;
    public final int timeout;
    public final String key;

    public SaveCallback(CrashlyticsCore owner, String key, String title, String url, String tag, int timeout) {
        this.owner = owner;
        this.key = key;
        this.title = title;
        this.url = url;
        this.tag = tag;
        this.timeout = timeout;
    }

    @Override
    public void writeTo(ProtoOutputStream output) throws Exception {
        CrashReportWriter.writeSessionApp(output, this.key, this.title, this.url, this.tag, this.timeout, this.owner.unityVersion);
    }
}
