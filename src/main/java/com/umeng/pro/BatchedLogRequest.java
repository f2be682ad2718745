/*
 * Immutable value holder for a list of DownloadRequest items; equality, hashing and text all
 * depend on that list alone.
 */
package com.umeng.pro;

import java.util.List;

public final class BatchedLogRequest extends BatchRequestBase {

    public final List<DownloadRequest> logRequests;

    public BatchedLogRequest(List<DownloadRequest> logRequests) {
        // Rejecting a null list here lets the other methods use logRequests without null checks.
        if (logRequests == null) {
            throw new NullPointerException("Null logRequests");
        } else {
            this.logRequests = logRequests;
        }
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof BatchRequestBase) {
            BatchRequestBase that = (BatchRequestBase) o;
            return this.logRequests.equals(((BatchedLogRequest) that).logRequests);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Equal lists give equal hashes, because the list hash is XORed with the same fixed
        // constant every time.
        return this.logRequests.hashCode() ^ 1000003;
    }

    public String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
