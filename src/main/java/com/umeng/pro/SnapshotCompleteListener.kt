package com.umeng.pro

import android.graphics.Bitmap
import com.google.android.gms.games.SnapshotsClient
import com.google.android.gms.games.snapshot.Snapshot
import com.google.android.gms.games.snapshot.SnapshotMetadata
import com.google.android.gms.games.snapshot.SnapshotMetadataChange
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SnapshotCompleteListener<TResult>(val a: String,
                   val b: Bitmap?,
                   val c: String,
                   val d: String,
                   val e: GamesSaveManager.OnFinishListener) : OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>> {
    override fun onComplete(it: Task<SnapshotsClient.DataOrConflict<Snapshot>>) {
        try {
            // Getting result throws if the open failed, which lands in the catch. Data is null on
            // a conflict, and then nothing is written but the counter is released and e is told.
            val snapshot = it.result?.data
            if (snapshot != null) {
                // Write the content into the opened snapshot, then commit it with the new metadata
                snapshot.snapshotContents.writeBytes(a.toByteArray())
                val metadataChange = SnapshotMetadataChange.Builder()
                        .setCoverImage(b)
                        .setDescription(c)
                        .build()

                // If the snapshots client is null, nothing is committed; the counter is released and e is told.
                GamesSaveManager.snapshotsClient?.commitAndClose(snapshot, metadataChange)?.addOnCompleteListener { task: Task<SnapshotMetadata> ->
                    if (task.isSuccessful) GamesSaveManager.instance.decrementCounter(c)
                    // Runs whether the commit succeeded or failed, because completion listeners
                    // fire either way.
                    e.onFinish()
                }?.addOnFailureListener {
                    GamesSaveManager.instance.decrementCounter(c)
                } ?: run {
                    GamesSaveManager.instance.decrementCounter(c)
                    e.onFinish()
                }
            } else {
                GamesSaveManager.instance.decrementCounter(c)
                e.onFinish()
            }
        } catch (e: Exception) {
            GamesSaveManager.instance.decrementCounter(c)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
