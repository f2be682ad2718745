// Stand-in for Play Games' SnapshotMetadata (play-services-games, not served): what a commit
// answers with.
package com.google.android.gms.games.snapshot;

public interface SnapshotMetadata {
}
