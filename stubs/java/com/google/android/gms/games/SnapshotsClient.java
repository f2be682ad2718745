// Stand-in for Play Games' SnapshotsClient (play-services-games, not served). There are no Play
// Games services on this host, so the player counts as signed out: opening or committing a saved
// game fails with SIGN_IN_REQUIRED, through the real Task of play-services-tasks. A test may put
// its own subclass where the app keeps its client.
package com.google.android.gms.games;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SnapshotsClient {
    /** The opened saved game, or the conflict that kept it from opening. */
    public static class DataOrConflict<T> {
        private final T data;
        private final Object conflict;

        public DataOrConflict(T data, Object conflict) {
            this.data = data;
            this.conflict = conflict;
        }

        public T getData() {
            return data;
        }

        public boolean isConflict() {
            return conflict != null;
        }
    }

    public Task<DataOrConflict<Snapshot>> open(String fileName, boolean createIfNotFound, int conflictPolicy) {
        return Tasks.forException(signedOut());
    }

    public Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange metadataChange) {
        return Tasks.forException(signedOut());
    }

    private static ApiException signedOut() {
        return new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED));
    }
}
