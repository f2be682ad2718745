// Stand-in for Play Games' Snapshot (play-services-games, not served): one opened saved game.
package com.google.android.gms.games.snapshot;

public interface Snapshot {
    SnapshotContents getSnapshotContents();
}
