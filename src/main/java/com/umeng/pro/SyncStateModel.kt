package com.umeng.pro

import androidx.lifecycle.MutableLiveData

/** The cloud-save state shown in the header: its state ("SYNCED", "SYNCING", "NONE", ...) and the last sync time */
class SyncState(@JvmField val state: String, @JvmField val extra: String)

/** Holds the current cloud-save state for the screens that show it */
class SyncStateModel {
    val syncState = MutableLiveData<SyncState>()
}

/** Holds the progress of a full sync, in percent */
class ProgressModel {
    val progress = MutableLiveData<Int>()
}
