// Stand-in for fetch2core's DownloadBlock (com.tonyodev.fetch2core, not served): one part of a
// download. The stand-in downloads each file in one block.
package com.tonyodev.fetch2core;

public interface DownloadBlock {
    int getDownloadId();

    long getDownloadedBytes();
}
