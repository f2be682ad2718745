// Stand-in for fetch2's Status (com.tonyodev.fetch2, not served): the states a download passes.
package com.tonyodev.fetch2;

public enum Status {
    NONE,
    QUEUED,
    DOWNLOADING,
    COMPLETED,
    FAILED,
    REMOVED
}
