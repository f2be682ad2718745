// Stand-in for fetch2's Download (com.tonyodev.fetch2, not served): the state of one download as
// the app's FetchDownloadUtils reads it.
package com.tonyodev.fetch2;

public interface Download {
    int getId();

    String getUrl();

    /** Path of the file the download is written to. */
    String getFile();

    Status getStatus();

    /** Percent done, 0 to 100, or -1 while the total size is unknown. */
    int getProgress();
}
