/*
 * Binder stub that answers the remote a() call by casting its DownloadCallback delegate to
 * DownloadHandleHolder and returning the result of that holder's downloadHandle.a().
 */
package com.umeng.pro;

import android.os.RemoteException;

public final class DelegatingBinder extends com.ss.android.socialbase.downloader.depend.h.a {
    public final DownloadCallback delegate;

    public DelegatingBinder(DownloadCallback downloadCallback) {
        this.delegate = downloadCallback;
    }

    @Override
    public boolean a() throws RemoteException {
        DownloadHandleHolder downloadHandleHolder = (DownloadHandleHolder) this.delegate;
        if (downloadHandleHolder != null) {
            boolean z = false;
            try {
                z = downloadHandleHolder.downloadHandle.a();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return z;
        }
        throw null;
    }
}
