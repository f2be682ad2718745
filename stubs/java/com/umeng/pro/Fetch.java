// Stand-in for fetch2's Fetch (not served), under the name and the method names the app's
// FetchDownloadUtils calls. FetchClient is the working implementation.
package com.umeng.pro;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Request;

import java.util.List;

public interface Fetch {
    /** Hands the list of all downloads the client knows to func, on the main thread. */
    Fetch a(Callback2<List<Download>> func);

    /**
     * Enqueues request: func gets the request once it is accepted, then the download runs in the
     * background; errorFunc gets the error if it is refused.
     */
    Fetch a(Request request, Callback2<Request> func, Callback2<Error> errorFunc);

    /** Stops the download with this id if it runs, forgets it and keeps its file. */
    Fetch remove(int id);

    /** Unregisters listener. */
    Fetch a(FetchListener listener);

    /** Registers listener for the events of every download. */
    Fetch b(FetchListener listener);

    /** Starts the client. */
    void C();
}
