package com.umeng.pro

import android.widget.Toast
import com.norsalix.art.R
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.PersistableBundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.bluelinelabs.logansquare.LoganSquare
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.games.SnapshotsClient
import com.google.android.gms.games.snapshot.Snapshot
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norsalix.art.model.SaveGameAchievementData
import com.norsalix.art.model.SaveGameBaseData
import com.norsalix.art.model.SaveGameDeviceInfo
import com.norsalix.art.model.SaveGameDiamondData
import com.norsalix.art.model.SaveGameGiftData
import com.norsalix.art.model.SaveGameHintData
import com.norsalix.art.model.SaveGameMyWorkData
import com.norsalix.art.model.SaveGameSettingsData
import com.norsalix.art.model.SaveGameSharedPreferenceData
import com.norsalix.art.model.SaveGameUnlockTaskData
import com.norsalix.art.service.SavedGamesJobService
import com.norsalix.art.service.SavedGamesService
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.umeng.pro.MiscPrefs.INSTANCE as MiscPrefs

/**
 * Manager object for Google Play Games Services cloud save functionality.
 *
 * Provides APIs to:
 * - Check login state
 * - Sync individual data types (settings, diamond, hint, etc.)
 * - Sync all data at once
 * - Handle device conflict
 * - Log out
 * - Upload data to cloud
 */
object CloudSaveManager {

    // TAG for logging
    val TAG: String = CloudSaveManager::class.java.simpleName

    // Java and Kotlin callers also reach this object as CloudSaveManager.instance
    @JvmField
    val instance: CloudSaveManager = this

    // Lazy SyncStateModel - manages sync state with LiveData
    val syncStateModel: SyncStateModel by lazy { SyncStateModel() }

    // Lazy ProgressModel - manages progress percentage with LiveData
    val progressModel: ProgressModel by lazy { ProgressModel() }

    // ========================================================================
    // Public API
    // ========================================================================

    /**
     * Callback interface for login state checks.
     */
    interface LoginListener {
        fun onSameDevice()
        fun onDifferentDevice()
        fun onNoDeviceData()
        fun onError(throwable: Throwable)
    }

    /**
     * Callback interface for save operations.
     */
    interface SaveCallback {
        fun onSuccess()
        fun onError(throwable: Throwable)
    }

    /**
     * Callback interface for a sign-in with no device data in the cloud yet (my works header).
     */
    interface SignInListener {
        fun onSuccess()
        fun onError(throwable: Throwable)
    }

    /** The sync mode the my works header sets (0) before such a sign-in; nothing else reads it. */
    var syncMode: Int = 0

    // ========================================================================
    // Section 1: Check Login State
    // ========================================================================

    /**
     * Check whether the user is logged in and whether device data matches.
     *
     * Flow:
     * 1. Check if login is enabled in AppBuildConfig
     * 2. Check if user has Drive permission via [GamesSaveManager.hasDrivePermission]
     * 3. Signs in silently and checks device ID in cloud data
     *
     * @param context Activity context
     * @param listener Callback for login state
     */
    fun checkLoginState(context: Context, listener: LoginListener) {
        if (!isLogInEnabled()) {
            listener.onError(Throwable("Log in not enabled"))
            return
        }
        val gamesSaveManager = GamesSaveManager.instance
        // signInSilently runs only when login is enabled and Drive permission is already granted.
        // Otherwise the listener gets onError at once.
        if (!gamesSaveManager.hasDrivePermission(context)) {
            listener.onError(Throwable("Not log in yet"))
            return
        }
        // Sign in silently to verify
        gamesSaveManager.signInSilently(context, DeviceCheckCallback(context, listener))
    }

    // ========================================================================
    // Section 2: Update Sync State
    // ========================================================================

    /**
     * Update the sync state model and persist to SharedPreferences.
     *
     * @param context Activity context
     * @param state The sync state string (e.g. "SYNCED", "NONE")
     */
    fun updateSyncState(context: Context, state: String) {
        try {
            val lastSyncTime: String
            // Only "SYNCED" stamps the current time; any other state keeps the last stored sync
            // time, or "" if none is stored.
            if (state == "SYNCED") {
                lastSyncTime = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    .format(System.currentTimeMillis())
            } else {
                lastSyncTime = MiscPrefs.getString(context, "prefLastSyncTimeString") ?: ""
            }
            // Save to preferences if changed
            if (MiscPrefs.getString(context, "prefLastSyncState") != state) {
                MiscPrefs.putString(context, "prefLastSyncState", state)
            }
            if (MiscPrefs.getString(context, "prefLastSyncTimeString") != lastSyncTime) {
                MiscPrefs.putString(context, "prefLastSyncTimeString", lastSyncTime)
            }
            syncStateModel.syncState.setValue(SyncState(state, lastSyncTime))
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Update the progress model.
     *
     * @param progress Progress percentage (0-100)
     */
    fun setProgress(progress: Int) {
        try {
            // LiveData.setValue throws when called off the main thread, so the same value is
            // posted instead.
            progressModel.progress.setValue(progress)
        } catch (e: Exception) {
            // Not on the main thread
            progressModel.progress.postValue(progress)
        }
    }

    // ========================================================================
    // Section 4: Sync Types / Log Out
    // ========================================================================

    /**
     * Refresh the local models of all data types.
     * Calls refresh on each loaded module.
     */
    fun refreshAllTypes() {
        // Same order as the list synced in SyncAllLoginCallback.
        val types = arrayOf(
            "type_device_info",
            "type_hint",
            "type_diamond",
            "type_unlock_task",
            "type_my_work",
            "type_settings",
            "type_achievement",
            "type_gift",
            "type_shared_preference"
        )
        for (type in types) {
            refreshType(type)
        }
    }

    /**
     * Sync a specific data type from cloud.
     * Checks login state first; on a different device the account is logged out.
     *
     * @param context Context
     * @param type The data type string (e.g. "type_settings", "type_diamond")
     */
    fun syncType(context: Context, type: String) {
        // Every outcome except a different device still downloads. downloadType repeats the login
        // checks and reports its own error through ResultListenerImpl.
        checkLoginState(context, object : LoginListener {
            override fun onSameDevice() {
                downloadType(this@CloudSaveManager, context, type)
            }
            // On another device this path logs out and shows a toast without asking.
            // syncFromActivityType shows the conflict dialog instead.
            override fun onDifferentDevice() {
                logOut(context, object : GamesSaveManager.SaveCompleteCallback {
                    override fun onCompleted() {
                        updateSyncState(context, "NONE")
                    }
                })
                ToastHelper.makeText(context, R.string.logged_in_on_another_device, Toast.LENGTH_LONG).show()
            }
            override fun onNoDeviceData() {
                downloadType(this@CloudSaveManager, context, type)
            }
            override fun onError(throwable: Throwable) {
                downloadType(this@CloudSaveManager, context, type)
            }
        })
    }

    /**
     * Sync a specific data type from cloud.
     * Checks login state first, then uploads/downloads.
     *
     * @param activity Activity
     * @param type The data type string (e.g. "type_settings", "type_diamond")
     */
    fun syncFromActivityType(activity: AppCompatActivity, type: String) {
        checkLoginState(activity, object : LoginListener {
            override fun onSameDevice() {
                downloadType(this@CloudSaveManager, activity, type)
            }
            override fun onDifferentDevice() {
                showDeviceConflict(activity)
            }
            override fun onNoDeviceData() {
                downloadType(this@CloudSaveManager, activity, type)
            }
            override fun onError(throwable: Throwable) {
                downloadType(this@CloudSaveManager, activity, type)
            }
        })
    }

    /**
     * Handle loaded data for a specific type.
     * Refresh the corresponding module based on type.
     */
    fun refreshType(type: String) {
        // An unrecognised type falls through without refreshing anything.
        when (type) {
            "type_settings" -> {
                // Nothing to refresh
            }
            "type_shared_preference" -> {
                // Nothing to refresh
            }
            "type_achievement" -> {
                // Nothing to refresh: AchievementLoader reads the database each time
            }
            "type_device_info" -> {
                // Nothing to refresh
            }
            "type_gift" -> {
                AppState.refreshGifts()
            }
            "type_hint" -> {
                val model = HintRewardManager.getRewardHintManager()
                val hintCount = MiscPrefs.getInt("prefRewardHintCount")
                model.hintCount.postValue(hintCount)
            }
            "type_my_work" -> {
                AppState.refreshMyWorks()
            }
            "type_diamond" -> {
                // Defaults to 10 when no diamond count is stored. This uses setValue, so this
                // branch must run on the main thread, while the hint branch posts.
                val diamondCount = MiscPrefs.getInt("prefDiamondCount", 10)
                DiamondCostConfig.diamondCount.setValue(diamondCount)
            }
            "type_unlock_task" -> {
                // All tracked unlock tasks and unlock states are refreshed, and then my works.
                val iterator = AppState.unlockTasks.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    entry.component2().refresh(true)
                }
                val iterator2 = AppState.unlockStates.entries.iterator()
                while (iterator2.hasNext()) {
                    val entry2 = iterator2.next()
                    entry2.component2().refresh(true)
                }
                AppState.refreshMyWorks()
            }
        }
    }

    /**
     * Log out of the current account.
     * Checks whether hint and diamond data exist in the cloud, then signs out.
     *
     * @param context Activity context
     * @param listener Callback when done
     */
    fun logOut(context: Context, listener: GamesSaveManager.SaveCompleteCallback) {
        // Check which cloud data exists before signing out
        val hasLocalData = BooleanRef(false)
        val dismissDialog = BooleanRef(false)
        // The two flags are filled on the io thread and read in LogOutObserver on the main thread,
        // after the Completable ends.
        Completable.create(HasLocalDataSource(context, hasLocalData, dismissDialog))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LogOutObserver(context, listener, hasLocalData, dismissDialog))
    }

    // ========================================================================
    // Section 5: Sync Data
    // ========================================================================

    /**
     * Signs in silently then syncs all data types, reporting progress.
     *
     * @param context Context
     * @param listener Callback for success/failure
     * @param useGoogle Flag passed on to [syncData] for every data type
     */
    fun syncAllData(context: Context, listener: SaveCallback, useGoogle: Boolean) {
        if (!isLogInEnabled()) {
            listener.onError(Throwable("Log in not enabled"))
            return
        }
        val gamesSaveManager = GamesSaveManager.instance
        if (!gamesSaveManager.hasDrivePermission(context)) {
            listener.onError(Throwable("Not log in yet"))
            return
        }
        setProgress(0)
        gamesSaveManager.signInSilently(context, SyncAllLoginCallback(context, useGoogle, listener))
    }

    /**
     * Load the cloud data of one type, merge it with the local data and upload the result.
     * Uploads the local data when the cloud has none.
     *
     * @param context Context
     * @param type The data type string
     * @param listener Callback for success/failure
     * @param forceMerge Flag passed on to mergeLocalData
     * @param useGoogle Flag passed on to mergeLocalData
     */
    fun syncData(context: Context, type: String, listener: SaveCallback, forceMerge: Boolean, useGoogle: Boolean) {
        if (!isLogInEnabled()) {
            listener.onError(Throwable("Log in not enabled"))
            return
        }
        val gamesSaveManager = GamesSaveManager.instance
        if (!gamesSaveManager.hasDrivePermission(context)) {
            listener.onError(Throwable("Not log in yet"))
            return
        }
        gamesSaveManager.loadSnapshot(context, type, SyncTypeLoadedCallback(type, context, listener, forceMerge, useGoogle))
    }

    // ========================================================================
    // Section 6: Utility Methods
    // ========================================================================

    /** Whether login is enabled and to be used */
    fun isLogInEnabled(): Boolean {
        // Both build flags must agree: enabled and not disabled.
        return AppBuildConfig.enableLogIn && !AppBuildConfig.disableLogIn
    }

    /** Get the locally stored device ID */
    fun getDeviceId(context: Context): String {
        // The id is generated once and then reused. A stored null is returned as "", not replaced.
        if (MiscPrefs.contains(context, "prefSavedGameDeviceId")) {
            return MiscPrefs.getString(context, "prefSavedGameDeviceId") ?: ""
        }
        // Generate new device ID
        var deviceId = UUID.randomUUID().toString()
        MiscPrefs.putString(context, "prefSavedGameDeviceId", deviceId)
        return deviceId
    }

    /** Sign out of Google */
    fun signOutGoogle(context: Context, listener: GamesSaveManager.SaveCompleteCallback, showProgress: Boolean, sync: Boolean) {
        val signOutListener = SignOutListener(context, showProgress, sync, listener)
        GoogleSignIn.getClient(context, GamesSaveManager.signInOptions)
            .signOut()
            .addOnCompleteListener(SignOutCompleteListener(signOutListener))
    }

    /** Show device conflict dialog */
    private fun showDeviceConflict(activity: AppCompatActivity) {
        if (!DeviceConflictDialog.canShow(activity)) {
            // When the dialog cannot be shown, only the toast appears: no sync and no logout.
            ToastHelper.makeText(activity, R.string.logged_in_on_another_device, Toast.LENGTH_LONG).show()
            return
        }
        val dialog = DeviceConflictDialog()
        // The dialog cannot be dismissed, so the user must choose between syncing this device and
        // logging out.
        dialog.setCancelable(false)
        dialog.listener = object : DeviceConflictDialog.Listener {
            override fun onConfirm() {
                // The result of the sync is ignored. Progress and state are visible only through
                // progressModel and syncStateModel.
                syncAllData(activity, object : SaveCallback {
                    override fun onSuccess() {}
                    override fun onError(throwable: Throwable) {}
                }, false)
            }
            override fun onCancel() {
                // User rejected, log out
                logOut(activity, object : GamesSaveManager.SaveCompleteCallback {
                    override fun onCompleted() {
                        updateSyncState(activity, "NONE")
                    }
                })
            }
        }
        val fragmentManager = activity.supportFragmentManager
        dialog.show(fragmentManager, "log_in_on_different_device")
    }

    /** Download data for a specific type */
    fun downloadType(manager: CloudSaveManager, context: Context, type: String) {
        val callback = ResultListenerImpl(type, context)
        // manager is used only for the login flag; the Drive check goes to GamesSaveManager
        // directly.
        if (!manager.isLogInEnabled()) {
            callback.onError(Throwable("Log in not enabled"))
            return
        }
        val gamesSaveManager = GamesSaveManager.instance
        if (!gamesSaveManager.hasDrivePermission(context)) {
            callback.onError(Throwable("Not log in yet"))
        } else {
            gamesSaveManager.signInSilently(context, DownloadLoadedCallback(context, type, callback))
        }
    }

    /**
     * Starts the background save of one type (extra_type): from Android 8, where an app in the
     * background may not start a service, as a job a minute on (one job a type, so changes in
     * that minute make one save); before, through the plain service.
     */
    fun startSaveService(context: Context, type: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val extras = PersistableBundle()
            extras.putString("extra_type", type)
            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            scheduler.schedule(JobInfo.Builder(type.hashCode(), ComponentName(context, SavedGamesJobService::class.java))
                .setMinimumLatency(SavedGamesJobService.intervalMillis.toLong())
                .setExtras(extras)
                .build())
        } else {
            context.startService(Intent(context, SavedGamesService::class.java).putExtra("extra_type", type))
        }
    }

    /**
     * Upload data to cloud for a specific type.
     *
     * @param context App context
     * @param type The data type string
     * @param data The data object to serialize
     * @param saveCompleteListener Callback when the upload finished
     */
    fun uploadData(context: Context, type: String, data: SaveGameBaseData, saveCompleteListener: GamesSaveManager.OnFinishListener) {
        val logParam = "uploadData, $type, $data"

        // Serialization sits outside the try, so a serializer exception goes to the caller. Inside
        // the Completable and Single in SyncTypeLoadedCallback, Rx turns it into onError.
        val serializedData = LoganSquare.serialize(data)
        val gamesSaveManager = GamesSaveManager.instance
        // A 1x1 bitmap is built on every call and handed to the completion listener with the
        // serialized data.
        val defaultBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)

        try {
            // The counter goes up before the save key is looked up, so it also counts calls for
            // types without a key.
            gamesSaveManager.incrementCounter(type)
            val dbSaveKey = SaveKeyMapper.getSnapshotName(type)
            // saveCompleteListener is passed on only through SnapshotCompleteListener. When the
            // key, the client or the task is null, it is never handed anywhere.
            if (dbSaveKey != null) {
                var snapshotsClient = GamesSaveManager.snapshotsClient
                var task: Task<SnapshotsClient.DataOrConflict<Snapshot>>? = null
                if (snapshotsClient != null) {
                    task = snapshotsClient.open(dbSaveKey, true, 3)
                }
                if (task != null) {
                    task.addOnCompleteListener(SnapshotCompleteListener<Unit>(serializedData, defaultBitmap, type, dbSaveKey, saveCompleteListener))
                        .addOnFailureListener(SnapshotFailureListener(type))
                }
            }
        } catch (e: Exception) {
            e.message
            // Exceptions are recorded to Crashlytics and not rethrown, and the listener is not
            // called from this path.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    // ========================================================================
    // Section 7: Nested Classes
    // ========================================================================

    /** Reference wrapper for mutable boolean */
    class BooleanRef(var value: Boolean)

    /** Checks device ID from cloud data vs local device ID */
    class DeviceCheckCallback(
        private val context: Context,
        private val listener: LoginListener
    ) : GamesSaveManager.LoginCallback {

        override fun onFailure() {
            listener.onError(Throwable("Log in failed"))
        }

        override fun onSuccess() {
            GamesSaveManager.instance.loadSnapshot(context, "type_device_info", object : GamesSaveManager.SaveLoadCallback {
                override fun onLoaded(data: SaveGameBaseData?) {
                    // No device-info snapshot in the cloud is reported apart from an error, so
                    // callers can treat a first login as its own case.
                    if (data == null) {
                        listener.onNoDeviceData()
                        return
                    }
                    if (data !is SaveGameDeviceInfo) {
                        listener.onError(Throwable("checkDeviceInfo, not SaveGameDeviceInfo"))
                        return
                    }
                    // getDeviceId creates and stores a new UUID if none exists, so a fresh install
                    // always differs from an id already in the cloud.
                    if (data.instanceId == getDeviceId(context)) {
                        listener.onSameDevice()
                    } else {
                        listener.onDifferentDevice()
                    }
                }

                override fun onError2(error: Throwable) {
                    error.message
                    listener.onError(error)
                }
            })
        }
    }

    /** Checks whether hint and diamond data exist in the cloud before logging out */
    class HasLocalDataSource(
        private val context: Context,
        private val hasLocalData: BooleanRef,
        private val dismissDialog: BooleanRef
    ) : CompletableOnSubscribe {

        /**
         * Blocks the io thread until both snapshot loads have reported. A failed load still counts
         * down, so the wait ends and that flag keeps its false default.
         */
        override fun subscribe(e: CompletableEmitter) {
            val latch = CountDownLatch(2)
            GamesSaveManager.instance.loadSnapshot(context, "type_hint", object : GamesSaveManager.SaveLoadCallback {
                override fun onLoaded(data: SaveGameBaseData?) {
                    // Set only from the "type_hint" snapshot; it becomes signOutGoogle's
                    // showProgress argument.
                    hasLocalData.value = data != null
                    latch.countDown()
                }

                override fun onError2(error: Throwable) {
                    latch.countDown()
                }
            })
            GamesSaveManager.instance.loadSnapshot(context, "type_diamond", object : GamesSaveManager.SaveLoadCallback {
                override fun onLoaded(data: SaveGameBaseData?) {
                    // Set only from the "type_diamond" snapshot; it becomes signOutGoogle's sync
                    // argument.
                    dismissDialog.value = data != null
                    latch.countDown()
                }

                override fun onError2(error: Throwable) {
                    latch.countDown()
                }
            })
            try {
                latch.await()
                e.onComplete()
            } catch (ex: InterruptedException) {
                e.onError(ex)
            }
        }
    }

    /** Signs out once the cloud data check has finished */
    class LogOutObserver(
        private val context: Context,
        private val listener: GamesSaveManager.SaveCompleteCallback,
        private val hasLocalData: BooleanRef,
        private val dismissDialog: BooleanRef
    ) : CompletableObserver {

        override fun onSubscribe(d: Disposable) {
            // Nothing on subscribe
        }

        /**
         * Sign-out goes ahead on error as well, using whatever flags were set before the wait was
         * interrupted.
         */
        override fun onError(e: Throwable) {
            signOutGoogle(context, listener, hasLocalData.value, dismissDialog.value)
        }

        override fun onComplete() {
            signOutGoogle(context, listener, hasLocalData.value, dismissDialog.value)
        }
    }

    /** Loaded cloud data of one type: merge and upload it, or upload the local data */
    class SyncTypeLoadedCallback(
        private val type: String,
        private val context: Context,
        private val callback: SaveCallback,
        private val forceMerge: Boolean,
        private val useGoogle: Boolean
    ) : GamesSaveManager.SaveLoadCallback {

        override fun onLoaded(data: SaveGameBaseData?) {
            // null means the cloud has no snapshot of this type yet, so the local copy is uploaded
            // as the first version.
            if (data == null) {
                // No cloud data yet: upload the local data
                Completable.create { emitter ->
                    val localData: SaveGameBaseData? = when (type) {
                        "type_settings" -> SaveGameSettingsData.getLocalData(context)
                        "type_shared_preference" -> SaveGameSharedPreferenceData.getLocalData(context)
                        "type_achievement" -> SaveGameAchievementData.getLocalData(context)
                        "type_device_info" -> SaveGameDeviceInfo.getLocalData(context)
                        "type_gift" -> SaveGameGiftData.getLocalData(context)
                        "type_hint" -> SaveGameHintData.getLocalData(context)
                        "type_my_work" -> SaveGameMyWorkData.getLocalData(context)
                        "type_diamond" -> SaveGameDiamondData.getLocalData(context)
                        "type_unlock_task" -> SaveGameUnlockTaskData.getLocalData(context)
                        else -> null
                    }
                    if (localData == null) {
                        emitter.onError(Throwable("Local data not found"))
                    } else {
                        uploadData(context, type, localData, object : GamesSaveManager.OnFinishListener {
                            override fun onFinish() {
                                emitter.onComplete()
                            }
                        })
                    }
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : CompletableObserver {
                        override fun onComplete() {
                            callback.onSuccess()
                        }

                        override fun onError(e: Throwable) {
                            callback.onError(e)
                        }

                        override fun onSubscribe(d: Disposable) {
                        }
                    })
                return
            }
            // Merge with the local data, then upload the result
            Single.create<SaveGameBaseData> { emitter ->
                (data as? SaveGameDeviceInfo)?.mergeLocalData(context, forceMerge, useGoogle)
                (data as? SaveGameHintData)?.mergeLocalData(context, forceMerge, useGoogle)
                (data as? SaveGameDiamondData)?.mergeLocalData(context, forceMerge, useGoogle)
                (data as? SaveGameSettingsData)?.mergeLocalData(context, forceMerge, useGoogle)
                (data as? SaveGameAchievementData)?.mergeLocalData(context, forceMerge, useGoogle)
                (data as? SaveGameMyWorkData)?.mergeLocalData(context, forceMerge, useGoogle)
                (data as? SaveGameGiftData)?.mergeLocalData(context, forceMerge, useGoogle)
                (data as? SaveGameSharedPreferenceData)?.mergeLocalData(context, forceMerge, useGoogle)
                (data as? SaveGameUnlockTaskData)?.mergeLocalData(context, forceMerge, useGoogle)
                // The Single succeeds only after the upload reports onFinish. Only then is the
                // merged result written locally by LocalDataWriter.
                uploadData(context, type, data, object : GamesSaveManager.OnFinishListener {
                    override fun onFinish() {
                        emitter.onSuccess(data)
                    }
                })
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<SaveGameBaseData> {
                    override fun onError(e: Throwable) {
                        callback.onError(e)
                    }

                    override fun onSuccess(t: SaveGameBaseData) {
                        Completable.create(LocalDataWriter(t, context))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(TaskCallbackAdapter(type, callback))
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
        }

        override fun onError2(error: Throwable) {
            callback.onError(error)
        }
    }

    /** Post-login callback for [syncAllData] — syncs all data types after successful silent sign-in */
    class SyncAllLoginCallback(
        private val context: Context,
        private val useGoogle: Boolean,
        private val callback: SaveCallback
    ) : GamesSaveManager.LoginCallback {

        override fun onFailure() {
            callback.onError(Throwable("Log in failed"))
        }

        override fun onSuccess() {
            // Progress goes 0 before sign-in, 20 after it, and then rises to 100 as the types
            // finish.
            setProgress(20)
            // The loop runs off the main thread; setProgress falls back to postValue there, and
            // the final callback is switched back to Main.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val types = listOf(
                        "type_device_info",
                        "type_hint",
                        "type_diamond",
                        "type_unlock_task",
                        "type_my_work",
                        "type_settings",
                        "type_achievement",
                        "type_gift",
                        "type_shared_preference"
                    )
                    val total = types.size
                    var remaining = total
                    // Sync the types one after another; progress goes from 20 to 100
                    for (type in types) {
                        // Each type waits here until its sync reports back, so the types upload
                        // one at a time in list order. The callback must fire exactly once: if it
                        // never fires this coroutine never resumes, and a second call to resume
                        // throws.
                        suspendCoroutine<Int> { continuation ->
                            syncData(context, type, object : SaveCallback {
                                // A failed type still counts toward progress and does not stop the
                                // loop, so callback.onSuccess is reached even when some types
                                // failed.
                                override fun onError(throwable: Throwable) {
                                    remaining--
                                    setProgress((total - remaining) * 80 / total + 20)
                                    continuation.resume(remaining)
                                }

                                override fun onSuccess() {
                                    remaining--
                                    setProgress((total - remaining) * 80 / total + 20)
                                    continuation.resume(remaining)
                                }
                            }, false, useGoogle)
                        }
                    }
                    withContext(Dispatchers.Main) {
                        callback.onSuccess()
                    }
                } catch (e: Throwable) {
                    withContext(Dispatchers.Main) {
                        callback.onError(e)
                    }
                }
            }
        }
    }

    /** Reports the end of a background sync of one type; only success changes the shown state */
    class ResultListenerImpl(
        private val type: String,
        private val context: Context
    ) : SaveCallback {
        override fun onSuccess() {
            updateSyncState(context, "SYNCED")
        }

        override fun onError(throwable: Throwable) {
            throwable.message
        }
    }

    /** After a silent sign-in, hands the sync of the one type to the saved-games services */
    class DownloadLoadedCallback(
        private val context: Context,
        private val type: String,
        private val callback: SaveCallback
    ) : GamesSaveManager.LoginCallback {
        override fun onSuccess() {
            startSaveService(context, type)
        }

        override fun onFailure() {
            callback.onError(Throwable("Log in failed"))
        }
    }

    /** A snapshot that could not be opened for an upload */
    class SnapshotFailureListener(private val type: String) : OnFailureListener {
        override fun onFailure(e: Exception) {
            Log.w(TAG, "uploadData, $type: ${e.message}")
        }
    }

    /** Writes the merged data back to this device */
    class LocalDataWriter(
        private val data: SaveGameBaseData,
        private val context: Context
    ) : CompletableOnSubscribe {
        override fun subscribe(e: CompletableEmitter) {
            data.applyToLocal(context)
            e.onComplete()
        }
    }

    /** The signed-out account keeps no snapshots client; the caller is told when it is done */
    class SignOutListener(
        private val context: Context,
        private val showProgress: Boolean,
        private val sync: Boolean,
        private val listener: GamesSaveManager.SaveCompleteCallback
    ) {
        fun onSignedOut() {
            GamesSaveManager.snapshotsClient = null
            listener.onCompleted()
        }
    }

    /** Google sign-out finished, successfully or not */
    class SignOutCompleteListener(private val signOutListener: SignOutListener) : OnCompleteListener<Void> {
        override fun onComplete(task: Task<Void>) {
            signOutListener.onSignedOut()
        }
    }
}
