/*
 * Adapter over a downloader dependency that turns remote-call failures into fallback values: each
 * method forwards to the wrapped object, prints any RemoteException and carries on.
 */
package com.umeng.pro;

import android.os.RemoteException;

import org.json.JSONObject;

public final class DownloadServiceBridge extends DownloadBridgeBase {

    public final com.ss.android.socialbase.downloader.depend.j downloadDepend;

    public DownloadServiceBridge(com.ss.android.socialbase.downloader.depend.j depend) {
        this.downloadDepend = depend;
    }

    public void sendJson(JSONObject jSONObject) {
        // A null object is dropped silently; otherwise the JSON is sent in its string form.
        if (jSONObject == null) {
            return;
        }
        try {
            this.downloadDepend.a(jSONObject.toString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public String readString() {
        try {
            return this.downloadDepend.a();
        } catch (RemoteException e) {
            e.printStackTrace();
            // On failure the fallback is an empty string, not null.
            return "";
        }
    }

    @Override // com.umeng.pro.DownloadBridgeBase
    public int[] readIntArray() {
        try {
            return this.downloadDepend.b();
        } catch (RemoteException e) {
            e.printStackTrace();
            // Unlike readString, failure yields null, so callers must check before indexing.
            return null;
        }
    }
}
