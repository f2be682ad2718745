/*
 * Boots the painting app process and tracks whether it is in the foreground. onCreate does a short
 * synchronous part first: it records the install time on first launch, configures SmartCross,
 * schedules the push job, initializes two ad SDKs and runs the Umeng pre-init. It then posts one
 * IO coroutine to the main looper, which sets up attribution, memory classification, ad SDKs,
 * version migration, first-launch defaults, analytics fields, the SQL driver, remote lists and
 * country config, and finally registers this object for activity callbacks. The companion holds
 * process-wide state (instance, device flags, cached identifiers, install time) that other code
 * reads. onTrimMemory sets isInBackground, which onActivityStarted reads and clears to detect a
 * return from the background.
 */
package com.norsalix.art

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.facebook.applinks.AppLinkData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norsalix.art.activity.HalloweenPromotionActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.activity.SplashActivity
import com.norsalix.art.ad.AppOpenManager
import com.norsalix.art.request.RequestManager
import com.norsalix.art.service.LocalPushJobService
import com.norsalix.art.view.PaintingTaskView
import com.qq.e.comm.managers.GDTADManager
import com.smartcross.app.SmartCross
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.pro.AppInfo
import com.umeng.pro.FinishedTaskFilter
import com.umeng.pro.CountryConfigOnSubscribe
import com.umeng.pro.StartupContextHolder
import com.umeng.pro.CountryConfigObserver
import com.umeng.pro.SplashStoreCountries
import com.umeng.pro.ContextProvider
import com.umeng.pro.AdManager
import com.umeng.pro.AppActivity
import com.umeng.pro.DeviceUtils
import com.umeng.pro.AdShowFrequencyHelper
import com.norsalix.art.database.PaintingDataBase
import com.umeng.pro.gm3
import com.umeng.pro.HintRewardManager
import com.umeng.pro.MiscPrefs.INSTANCE as MiscPrefs
import com.umeng.pro.AppBuildConfig
import kotlinx.coroutines.Dispatchers
import com.umeng.pro.DebugFlags
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.umeng.pro.p
import com.umeng.pro.AppLinkHandler
import com.umeng.pro.AdHelper
import com.umeng.pro.AttributionListener
import com.umeng.pro.SmartCrossEventLogger
import com.umeng.pro.RxCrashlyticsErrorHandler
import com.umeng.pro.IABRepository
import com.umeng.pro.AppOpenAdShowCallback
import com.umeng.pro.SqlDriverHolder
import com.umeng.pro.Database
import com.umeng.pro.HotWordsCallback
import com.umeng.pro.AdsManager
import com.umeng.pro.UmengPushRegisterCallback
import com.umeng.pro.CloudSaveManager
import com.umeng.pro.AdsFlags
import com.umeng.pro.AnalyticsReporter
import com.umeng.pro.BlockedResCallback
import com.umeng.pro.DeferredAppService
import com.umeng.pro.AppContextHolder
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Acts as both the Application and its own ActivityLifecycleCallbacks. The callbacks only fire
 * once the startup coroutine reaches registerActivityLifecycleCallbacks, so activities started
 * before that point are not seen.
 */
class PaintingApplication : Application(), Application.ActivityLifecycleCallbacks {

    // AppOpenManager 引用
    var appOpenManager: AppOpenManager? = null

    // 延迟初始化的服务
    val serviceLazy: Lazy<DeferredAppService> = lazy { DeferredAppService(this) }
    /**
     * Set true by onTrimMemory on TRIM_MEMORY_UI_HIDDEN and cleared by the next onActivityStarted.
     */
    var isInBackground = false

    /**
     * Runs at construction and also initializes the companion, so processStartTime is taken at
     * this moment; onCreate assigns instance again.
     */
    init {
        instance = this
    }

    /**
     * 显示 App Open Ad
     */
    fun showAppOpenAd(adId: String, callback: AdManager.AdCallback?): Boolean {
        // Returns false without loading anything while appOpenManager is still null, which lasts
        // until the startup coroutine creates it. With a manager, the ad is shown only if none is
        // showing and isAdAvailable(adId) is true. Otherwise a load is requested with a null
        // callback and false is returned, so the caller can try again later.
        return appOpenManager?.let { manager ->
            if (!manager.isShowing && manager.isAdAvailable(adId)) {
                val showCallback = AppOpenAdShowCallback(manager, adId, callback)
                // The !! throws NullPointerException if adCache holds no entry for adId at this
                // point.
                val ad = manager.adCache[adId]!!
                showCallback.show(ad.ad, manager.currentActivity)
                true
            } else {
                // 广告不可用，尝试加载
                manager.loadAd(adId, null)
                false
            }
        } ?: false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // isInBackground is only true after a UI_HIDDEN trim, so this branch runs for the first
        // activity start after the app was hidden. Example: lastStopTime 10 000 and now 14 500
        // gives 4 500 > 3000, so returnedFromBackground is set. A return after 2 000 ms leaves it
        // unchanged, and a lastStopTime of 0 never sets it.
        if (isInBackground) {
            if (activity is AppActivity) {
                // 从后台返回且离开超过 3 秒
                if (AppActivity.lastStopTime > 0 && System.currentTimeMillis() - AppActivity.lastStopTime > 3000) {
                    AppActivity.returnedFromBackground = true
                }
            }
        }
        // Cleared for every started activity, whether or not the branch above set the flag.
        isInBackground = false
        // Polling starts here and is cancelled in onActivityStopped, so it only runs while the
        // task list activity is started.
        if (activity is PaintingTaskListActivity) {
            activity.startSyncStatusPolling()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Adjust session tracking follows the resume and pause of every activity once the
        // callbacks are registered.
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is PaintingTaskListActivity) {
            activity.pollTimer?.cancel()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Every destroyed activity is released from the AdManager singleton.
        AdManager.getInstance().release(activity)
    }

    companion object {
        /**
         * Set in init and again in onCreate; it is null only before the Application object is
         * constructed.
         */
        @JvmField var instance: PaintingApplication? = null

        /** The application context, once the application has been created. */
        val appContext: Context?
            get() = instance?.applicationContext

        /**
         * How many earlier processes of the app have asked before this one; 0 for the first. The
         * count is read and advanced once per process.
         */
        private val earlierSessions by lazy {
            val count = MiscPrefs.getInt("prefSessionCount", 0)
            MiscPrefs.putInt("prefSessionCount", count + 1)
            count
        }

        /**
         * Example: on the third process start the stored counter holds 2, so every call in that
         * process returns 2 and the store now holds 3.
         */
        @JvmStatic
        fun getSessionCount(): Int = earlierSessions

        /** App 首次启动标志（用于设置默认值） */
        var isFirstLaunch = false

        /** App 是否发生过版本升级 */
        var isUpgraded = false

        /** App 安装时间 */
        @JvmField
        var installTime = 0L

        /** 进程启动时间 */
        val processStartTime = System.currentTimeMillis()

        /** 当前进程名 */
        var processName = ""

        /** 低内存设备 */
        @JvmField
        var isLowMemoryDevice = false

        /** 被屏蔽的设备（不初始化 AppLovin） */
        @JvmField
        var isBlockedDevice = false

        /** 设备 VUID 缓存 */
        @JvmField
        var deviceVuid = ""

        /** Device total ram (GB) */
        var totalMemoryGb = -1f

        @JvmStatic
        fun onFlagChanged(flag: Boolean) {}

        /**
         * Called synchronously from onCreate, before the posted startup coroutine begins. The
         * config turns off multi-process support and debug mode.
         */
        fun initTtAds(appContext: Context) {
            if (!"YOUR_PANGLE_APP_ID".isBlank()) {
                TTAdSdk.init(
                    appContext,
                    TTAdConfig.Builder()
                        .appId("YOUR_PANGLE_APP_ID")
                        .useTextureView(false)
                        .appName("paint_color")
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .debug(false)
                        .directDownloadNetworkType(4)
                        .supportMultiProcess(false)
                        .build()
                )
            }
        }

        /**
         * Also called synchronously from onCreate, right after initTtAds.
         */
        fun initGdtAds(appContext: Context) {
            if (!"YOUR_GDT_APP_ID".isBlank()) {
                GDTADManager.getInstance().initWith(appContext, "YOUR_GDT_APP_ID")
            }
        }

        /**
         * Returns the name of the current process
         */
        fun getProcessName(context: Context): String? {
            // Returns the cached name when already resolved. The cache is only filled on success,
            // so a failed lookup is retried on the next call.
            if (processName.isNotEmpty()) {
                return processName
            }
            var bufferedReader: BufferedReader? = null
            try {
                val pid = android.os.Process.myPid()
                val manager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                var name: String? = null
                // First tries ActivityManager's running-process list, taking the entry whose pid
                // equals this process's pid.
                val runningProcesses = manager.runningAppProcesses
                if (runningProcesses != null && runningProcesses.size > 0) {
                    for (procInfo in runningProcesses) {
                        if (procInfo != null && procInfo.pid == pid) {
                            name = procInfo.processName
                            break
                        }
                    }
                }
                // Falls back to /proc/<pid>/cmdline when the list is null, empty or has no match;
                // only the first line of that file is read.
                if (TextUtils.isEmpty(name)) {
                    // 通过进程id读取进程的 cmdline
                    val file = File("/proc/" + android.os.Process.myPid() + "/" + "cmdline")
                    // 获取和这个进程相关的进程名
                    bufferedReader = BufferedReader(FileReader(file))
                    name = bufferedReader.readLine()
                }
                // If both lookups give null, the !! throws inside the try. The catch turns that
                // into a null return without caching anything.
                processName = name!!
                return name
            } catch (e: Exception) {
                return null
            } finally {
                try {
                    // Closes the reader only when the cmdline fallback opened it; close failures
                    // are ignored.
                    bufferedReader?.close()
                } catch (e: IOException) {
                }
            }
        }

        /**
         * 生成并保存设备 VUID
         */
        @Synchronized
        fun generateDeviceVuid(): String {
            val random = (0..9).random()
            MiscPrefs.putString("prefDeviceVuid", random.toString())
            return random.toString()
        }

        /**
         * 获取设备唯一标识 UUID
         * @return UUID 对象
         */
        fun getDeviceUuid(): UUID {
            // A missing or empty stored value makes a new random UUID, which generateUuid also
            // persists, so later calls parse that same value. A stored string that is not a valid
            // UUID makes UUID.fromString throw IllegalArgumentException.
            val uuidString = MiscPrefs.getString("prefDeviceUuid")
            return if (uuidString.isNullOrEmpty()) {
                // 首次使用，创建新的 UUID
                generateUuid()
            } else {
                UUID.fromString(uuidString)
            }
        }

        /**
         * 获取设备 VUID，没有时生成并保存
         */
        @Synchronized
        fun getDeviceVuid(): String {
            // Sources are checked in order: the in-memory cache, then the stored value, then a
            // fresh value from generateDeviceVuid, which also stores it. Both functions are
            // synchronized on the companion, so concurrent callers see a single result.
            if (deviceVuid.isNotEmpty()) {
                return deviceVuid
            }
            deviceVuid = MiscPrefs.getString("prefDeviceVuid")
            if (deviceVuid.isEmpty()) {
                deviceVuid = generateDeviceVuid()
            }
            return deviceVuid
        }

        /**
         * 获取 App 安装时间，未缓存时从存储读取
         */
        fun getInstallTime(): Long {
            // 0 means not yet loaded; onCreate sets the field directly on first launch, and
            // otherwise it is read from "paint_app_install_time". If storage also gives 0, a
            // non-fatal exception is recorded and 0 is returned, so the next call reads storage
            // and reports again.
            if (installTime == 0L) {
                installTime = MiscPrefs.getPrefs().getLong(
                    "paint_app_install_time",
                    0L
                )
                if (installTime == 0L) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(RuntimeException("Cannot get install time"))
                }
            }
            return installTime
        }

        /**
         * 自安装以来的天数
         */
        fun getDaysSinceInstall(): Int {
            val installTimestamp = getInstallTime()
            // Counts whole days by integer division of the elapsed milliseconds by 86 400 000: 36
            // hours since install gives 1, and 23 hours gives 0. With an install time of 0, the
            // result is the number of days since the Unix epoch.
            return ((System.currentTimeMillis() - installTimestamp) / 86400000).toInt()
        }

        /**
         * 生成并保存设备 UUID
         */
        fun generateUuid(): UUID {
            // Overwrites any stored UUID. The first-launch branch of onCreate calls this, so a
            // UUID that getDeviceUuid made earlier in that same process is replaced.
            val uuid = UUID.randomUUID()
            MiscPrefs.putString("prefDeviceUuid", uuid.toString())
            return uuid
        }

    }  // companion object 结束

    private fun fetchDeferredLink() {
        // The deferred link result is delivered asynchronously to AppLinkHandler, which is given
        // this application.
        AppLinkData.fetchDeferredAppLinkData(applicationContext, AppLinkHandler(this))
    }

    override fun onCreate() {
        super.onCreate()

        instance = this

        ContextProvider.init(this)

        // Only a weak reference is kept, so the holder does not keep the context alive by itself.
        AppContextHolder.contextRef = WeakReference(applicationContext)

        // app关键逻辑：记录 App 安装时间
        isFirstLaunch =
            MiscPrefs.getInt("paint_app_version_code", 0) == 0

        // isFirstLaunch is read here, before the coroutine writes version code 157, so it reflects
        // the previous process. If the process dies before that write, the next start again counts
        // as a first launch and records the install time anew.
        if (isFirstLaunch) {
            // 首次安装：记录安装时间（同时记录当前版本首次安装时间）
            val now = System.currentTimeMillis()

            installTime = now
            MiscPrefs.putLong("paint_app_install_time", now)
            MiscPrefs.putLong("paint_current_version_install_time", now)
        }

        // SmartCross is initialized before its config object is read and filled in.
        SmartCross.init(applicationContext)

        val configInstance = SmartCross.getConfigInstance()
        configInstance.a = "YOUR_SMARTCROSS_APP_KEY"
        configInstance.b = R.drawable.bg_splash
        configInstance.d = R.anim.cc_abc_fade_in
        configInstance.g = SplashActivity::class.java
        configInstance.h = SplashActivity::class.java
        configInstance.c = ContextCompat.getColor(this,R.color.white)

        gm3.b.a = SmartCrossEventLogger()

        // The static flag blocks a second scheduleJob call for as long as it stays true in this
        // process.
        if (!LocalPushJobService.isScheduled) {
            LocalPushJobService.isScheduled = true
            LocalPushJobService.scheduleJob(this)
        }

        // Posting to the main looper delays the launch until after onCreate returns. As a result,
        // initTtAds, initGdtAds and UMConfigure.preInit below run before any of the coroutine's
        // work.
        Handler(mainLooper).post {
            // Everything in this block runs on an IO dispatcher thread in the order written. The
            // fields it sets (appOpenManager, isBlockedDevice, totalMemoryGb,
            // SqlDriverHolder.driver and others) keep their defaults until the coroutine reaches
            // them.
            GlobalScope.launch(Dispatchers.IO) {
                fetchDeferredLink()

                // Adjust SDK 初始化
                val config = AdjustConfig(applicationContext, "YOUR_ADJUST_APP_TOKEN", "production")
                config.setOnAttributionChangedListener(AttributionListener(this@PaintingApplication))
                // The attribution listener is attached to the config before Adjust.onCreate
                // receives it.
                Adjust.onCreate(config)
                AdHelper.cacheStrings(applicationContext)

                // A device in this list is blocked only when its total RAM is at most 1 GB; see
                // the memory check below.
                val forced32BitModels = arrayListOf(
                    "HWDRA-MG",
                    "HWBG2",
                    "Multilaser_E",
                    "Multilaser_E_Lite",
                    "ML-JI22-M7SQC_Plus",
                    "ML-JI07-M7S-LITE",
                    "pettyl",
                    "j4corelte",
                    "tiare",
                    "mmh6lm",
                    "A7_WF",
                    "fortuna3gdtv",
                    "fortunalte",
                    "titan_udstv"
                )

                val forcedArmModels = arrayListOf(
                    "HWDRA-MG",
                    "HWBG2",
                    "pokerp",
                    "pettyl",
                    "ali",
                    "ali_n",
                    "fiji",
                    "aljeter",
                    "jeter",
                    "aljeter_n",
                    "channel",
                    "albus",
                    "potter",
                    "potter_nt",
                    "potter_n",
                    "sanders",
                    "sanders_n",
                    "sanders_nt",
                    "montana",
                    "montana_n",
                    "titan_udstv",
                    "titan_umts",
                    "titan_umtsds",
                    "falcon_cdma",
                    "falcon_umts",
                    "falcon_umtsds",
                    "addison",
                    "ahannah",
                    "hannah",
                    "rhannah",
                    "VLE5",
                    "VLE5A",
                    "tiare",
                    "NE1",
                    "Multilaser_E",
                    "Multilaser_E_Lite",
                    "ML-TI-MS40G",
                    "j4corelte",
                    "fortuna3g",
                    "fortuna3gdtv",
                    "fortunalte",
                    "fortunave3g",
                    "grandprimevelteltn",
                    "grandprimeve3g",
                    "grandprimeve3gdtv",
                    "bali",
                    "IRM_sprout",
                    "blackjack"
                )

                // A case-insensitive match of Build.DEVICE against any entry sets isBlockedDevice.
                // That flag later skips the AppLovin privacy settings and SDK init.
                for (model in forcedArmModels) {
                    if (model.equals(Build.DEVICE, ignoreCase = true)) {
                        isBlockedDevice = true
                        break
                    }
                }

                // Detect memory and low memory devices
                run memoryCheck@{
                    // memory becomes a bucket label, or "NaN" when ActivityManager is missing or
                    // any step throws. The label is then sent both as a user property and inside
                    // an event name, for example "Mem_2G".
                    val memory = try {
                        val screenWidth = PaintingTaskView.computeMaxTileSize(this@PaintingApplication)
                        val maxMemoryMb = Runtime.getRuntime().maxMemory() / 1024 / 1024
                        // Both limits must hold. A tile size of 720 with a 256 MB heap marks the
                        // device as low-memory, while 720 with a 512 MB heap does not; the
                        // total-RAM test below can still set the flag.
                        isLowMemoryDevice = screenWidth <= 770 && maxMemoryMb <= 384

                        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                        if (activityManager != null) {
                            val memoryInfo = ActivityManager.MemoryInfo()
                            activityManager.getMemoryInfo(memoryInfo)
                            // Bytes to GB. 2147483648 bytes gives 2.0 and the "2G" bucket; 3.8
                            // gives "4G", and so does exactly 4.0.
                            totalMemoryGb = memoryInfo.totalMem.toFloat() / 1024f / 1024f / 1024f
                            // Strict comparison: 1.2 GB sets the flag and exactly 1.5 GB does not,
                            // yet both fall in the "1_5G" bucket below.
                            if (totalMemoryGb < 1.5f) {
                                isLowMemoryDevice = true
                            }

                            // 1G 以下的指定机型：屏蔽后不再上报内存
                            if (totalMemoryGb <= 1f && !isBlockedDevice) {
                                for (model in forced32BitModels) {
                                    if (model.equals(Build.DEVICE, ignoreCase = true)) {
                                        isBlockedDevice = true
                                        return@memoryCheck
                                    }
                                }
                            }

                            when {
                                // The first matching upper bound wins, so every bound is
                                // inclusive: 3.0 gives "3G", 3.01 gives "3_5G", and anything above
                                // 5.0 gives "BigThan5G".
                                totalMemoryGb <= 1.0f -> "1G"
                                totalMemoryGb <= 1.5f -> "1_5G"
                                totalMemoryGb <= 2.0f -> "2G"
                                totalMemoryGb <= 2.5f -> "2_5G"
                                totalMemoryGb <= 3.0f -> "3G"
                                totalMemoryGb <= 3.5f -> "3_5G"
                                totalMemoryGb <= 4.0f -> "4G"
                                totalMemoryGb <= 5.0f -> "5G"
                                else -> "BigThan5G"
                            }
                        } else {
                            "NaN"
                        }
                    } catch (e: Exception) {
                        // The exception is recorded, and isLowMemoryDevice keeps whatever value
                        // was set before the throw.
                        FirebaseCrashlytics.getInstance().recordException(e)
                        "NaN"
                    }

                    FirebaseAnalytics.getInstance(this@PaintingApplication)
                        .setUserProperty("totalMemory", memory)
                    FirebaseAnalytics.getInstance(this@PaintingApplication)
                        .logEvent("Mem_$memory", null)
                }

                // Full Umeng init and push registration need both the China build flag and a
                // stored privacy agreement. The synchronous preInit at the end of onCreate needs
                // only the flag.
                if (AppBuildConfig.chinaVersion && MiscPrefs.getBoolean(this@PaintingApplication,
                        "prefPrivacyPolicyDialogAgreed", false)) {
                    UMConfigure.init(
                        this@PaintingApplication,
                        "YOUR_UMENG_APP_KEY",
                        Build.MANUFACTURER,
                        1,
                        "YOUR_UMENG_MESSAGE_SECRET"
                    )
                    PushAgent.getInstance(this@PaintingApplication).register(UmengPushRegisterCallback())
                }

                AdsFlags.init(resources?.getString(R.string.app_name))

                if (AppBuildConfig.showAdId) {
                    DebugFlags.enabled = true
                    DebugFlags.enabled = true
                }
                // With ads disabled, the AdManager singleton is destroyed, but
                // AdsManager.initialize and the AppOpenManager creation below still run.
                AdsFlags.enabled = AppBuildConfig.adsEnabled
                if (!AdsFlags.enabled) {
                    AdManager.getInstance().destroy()
                }
                AdsManager.initialize(applicationContext)

                // 初始化 AppOpenManager
                appOpenManager = AppOpenManager(this@PaintingApplication)

                // Applovin SDK 初始化
                if (!isBlockedDevice) {
                    // Each privacy setting sits in its own try, so a NullPointerException from one
                    // does not skip the other or the SDK init. Other exception types are not
                    // caught here.
                    try {
                        AppLovinPrivacySettings.setHasUserConsent(true, this@PaintingApplication)
                    } catch (e: java.lang.NullPointerException) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    try {
                        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, this@PaintingApplication)
                    } catch (e: java.lang.NullPointerException) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    AppLovinSdk.initializeSdk(this@PaintingApplication)
                }

                IABRepository.getInstance(applicationContext).startConnection()

                // App关键逻辑处理:版本升级
                val oldVersionCode = MiscPrefs.getInt("paint_app_version_code", 0)

                // 157 is the version code this build writes. Any stored value below it is
                // replaced: 0 on first install (isUpgraded stays false), or for example 120 on an
                // update (isUpgraded becomes true). A stored 157 or higher skips the whole block,
                // so these migrations run once per upgrade.
                if (157 > oldVersionCode) {
                    MiscPrefs.putInt(
                        "paint_app_version_code",
                        157
                    )

                    // 检测是否是版本升级（相对于首次安装）
                    isUpgraded = oldVersionCode != 0

                    // 处理版本升级
                    if (isUpgraded) {
                        FirebaseAnalytics.getInstance(this@PaintingApplication).setUserProperty(
                            "country",
                            Locale.getDefault().country
                        )

                        if (oldVersionCode <= 38) {
                            var oldPattern = MiscPrefs.getInt(
                                this@PaintingApplication,
                                "prefHighlightAreaPattern",
                                1
                            )
                            // Applies only to upgrades from version 38 or earlier. Patterns 0 and
                            // 2 become 3, and any other value, including the default 1, is written
                            // back unchanged.
                            if (oldPattern == 0 || oldPattern == 2) {
                                oldPattern = 3
                            }
                            MiscPrefs.putInt(
                                this@PaintingApplication,
                                "prefHighlightAreaPattern",
                                oldPattern
                            )
                        }

                        if (oldVersionCode < 0) {
                            HintRewardManager.addRewardHints(MiscPrefs.getInt("prefPeriodicalHintCount"))
                        }

                        // Resets the current-version install time on each upgrade; on a first
                        // install it was set synchronously in onCreate.
                        MiscPrefs.putLong("paint_current_version_install_time", System.currentTimeMillis())

                    }
                }

                // App关键逻辑处理:首次启动
                if (isFirstLaunch) {
                    // Uses isFirstLaunch from onCreate, which agrees with oldVersionCode == 0
                    // because both read the same key before it is written. This call overwrites
                    // any stored device UUID.
                    generateUuid()
                    MiscPrefs.putBoolean("prefShowCompleteInLibraryDoAbTest", true)
                    MiscPrefs.putBoolean("prefAnimEffectThumbnail", false)
                    p.e = true
                    MiscPrefs.putBoolean(
                        this@PaintingApplication,
                        "prefStartPaintGuideShown",
                        false
                    )
                    MiscPrefs.putBoolean(
                        this@PaintingApplication,
                        "prefPaintGuideShown",
                        false
                    )
                    MiscPrefs.putBoolean(
                        this@PaintingApplication,
                        "prefHintGuideShown",
                        false
                    )

                    CloudSaveManager.syncType(
                        this@PaintingApplication,
                        "type_shared_preference"
                    )

                    HalloweenPromotionActivity.promotionShown = true

                    FirebaseAnalytics.getInstance(this@PaintingApplication).setUserProperty(
                        "country",
                        Locale.getDefault().country
                    )
                    MiscPrefs.putLong(
                        this@PaintingApplication,
                        "prefInstallTimestampMillis",
                        System.currentTimeMillis()
                    )
                    // Fresh installs get pattern 3 directly, the same value the migration for
                    // version 38 and earlier maps 0 and 2 to.
                    MiscPrefs.putInt(
                        this@PaintingApplication,
                        "prefHighlightAreaPattern",
                        3
                    )

                    // 首次启动，设置震动默认值
                    MiscPrefs.putBoolean(
                        this@PaintingApplication,
                        "prefFinishedVibration",
                        AppBuildConfig.vibrateDefaultValue
                    )

                }

                AnalyticsReporter.appContext = applicationContext
                // 安装超过一天的用户，来源设为 "old"
                if (getDaysSinceInstall() > 0) {
                    // Because getDaysSinceInstall counts whole days, a user who installed 30 hours
                    // ago counts as "old" and one who installed 20 hours ago does not. Otherwise
                    // the source is left unchanged.
                    AnalyticsReporter.source = "old"
                }

                // 设置事件上报基本信息
                AnalyticsReporter.eventReport.packageName = packageName
                AnalyticsReporter.eventReport.country = Locale.getDefault().country
                AnalyticsReporter.eventReport.version = 157
                // Reporting is enabled merely by the key being present, whatever value it holds.
                AnalyticsReporter.reportEnabled = MiscPrefs.getPrefs().contains("prefEventReport")

                // 设置唯一设备标识码
                AnalyticsReporter.eventReport.uid = DeviceUtils.getDeviceUid(this@PaintingApplication)

                // Resets every skip count to 0 on each process start.
                AdShowFrequencyHelper.setAllSkipCounts(0)

                StartupContextHolder.appContext = applicationContext
                AppInfo.appName = applicationContext.packageName
                AppInfo.appVersion = 157.toString()
                AppInfo.appKey = "YOUR_SMARTCROSS_APP_KEY"

                // 初始化数据库
                val schema = Database.Schema
                // Opens "PaintByNumberDB.db" through the framework SQLite helper.
                // AndroidSqliteDriver.Callback creates the schema when the file is new and
                // migrates it when the schema version changes. The driver only becomes available
                // through SqlDriverHolder at this point, partway through the coroutine.
                val factory: SupportSQLiteOpenHelper.Factory = FrameworkSQLiteOpenHelperFactory()
                val callback = AndroidSqliteDriver.Callback(schema)
                val helper = factory.create(
                    SupportSQLiteOpenHelper.Configuration.builder(applicationContext)
                        .callback(callback)
                        .name("PaintByNumberDB.db")
                        .noBackupDirectory(false)
                        .build()
                )
                SqlDriverHolder.driver = AndroidSqliteDriver(helper)

                // Same flags as the AppBuildConfig.showAdId branch above; either condition enables them.
                if (MiscPrefs.getBoolean(applicationContext, "prefShowAdId", false)) {
                    DebugFlags.enabled = true
                    DebugFlags.enabled = true
                }

                // A failure to build or enqueue this request is recorded rather than stopping the
                // rest of startup.
                try {
                    RequestManager.INSTANCE.getApi().getHotWordsList().enqueue(
                        HotWordsCallback()
                    )
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                // 加载黑名单
                val blockedResSet = MiscPrefs.getStringSet(
                    this@PaintingApplication,
                    "prefBlockedResSet"
                )
                // The stored set is applied at once, before the getDelResource request below
                // completes.
                FinishedTaskFilter.blockedIds.addAll(blockedResSet)

                RequestManager.INSTANCE.getApi().getDelResource().enqueue(
                    BlockedResCallback(this@PaintingApplication)
                )

                // 电话/SIM 国家检测
                val telephonyManager = this@PaintingApplication.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                var country: String? = ""
                try {
                    // Exceptions from the telephony query are swallowed; a null or empty result
                    // falls back to the locale country just below.
                    country = telephonyManager?.networkCountryIso
                } catch (e: Exception) { }
                // 没拿到 SIM 国家时使用本地国家
                if (TextUtils.isEmpty(country)) {
                    country = Locale.getDefault().country
                }

                // Upper-cased before the lookup in SplashStoreCountries.countries and before being passed on, so "us" and
                // "US" match alike.
                val finalIso = country!!.uppercase()
                SplashStoreCountries.deviceCountryIncluded = finalIso in SplashStoreCountries.countries
                // The country config is fetched on the IO scheduler and delivered on the main
                // thread to an observer that receives the upper-cased ISO code.
                Single.create(CountryConfigOnSubscribe()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(CountryConfigObserver(finalIso))

                // Registered only here, late in startup, so lifecycle tracking begins after all
                // the work above.
                registerActivityLifecycleCallbacks(this@PaintingApplication)

                // 创建延迟初始化的服务
                serviceLazy.value

                PaintingDataBase.INSTANCE_PROVIDER.getDatabase()
                // Routes RxJava errors that cannot be delivered to a subscriber to
                // RxCrashlyticsErrorHandler.
                RxJavaPlugins.setErrorHandler(RxCrashlyticsErrorHandler.INSTANCE)

                // 延迟5秒
                delay(5000)

                // Uses the companion's cached lookup; this local name shadows the companion's
                // processName property.
                val processName = Companion.getProcessName(applicationContext)
                // 非主进程需为 WebView 设置独立的数据目录
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Runs only in a process whose name differs from the package name, on Android
                    // 9 or later. setDataDirectorySuffix throws IllegalStateException if a WebView
                    // was already used in this process, and the catch records that.
                    if (packageName != processName && processName != null) {
                        try {
                            WebView.setDataDirectorySuffix(processName)
                        } catch (e: java.lang.Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }

            }
        }

        // Runs synchronously, before the posted coroutine starts.
        Companion.initTtAds(applicationContext)
        Companion.initGdtAds(applicationContext)

        if (AppBuildConfig.chinaVersion) {
            // Only the pre-init runs here; the full init waits in the coroutine for the privacy
            // agreement.
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", Build.MANUFACTURER)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        try {
            // Clears Glide's memory caches; any failure is recorded, not rethrown.
            val glide = Glide.get(this)
            glide.clearMemory()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        // App 界面已隐藏，进入后台
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            isInBackground = true
            AnalyticsReporter.uploadEventReport(false)
        }

        // Release memory
        try {
            // Passes every trim level on to Glide, including UI_HIDDEN.
            Glide.get(this).trimMemory(level)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


}
