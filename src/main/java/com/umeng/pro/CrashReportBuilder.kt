/*
 * Turns each reported block into a LogEntry. It fills the entry with app version, device and
 * process details, memory figures, timings, CPU sample data and the stack entries sampled in the
 * block window. It then writes these as "key = value" lines into the entry's header, footer, body
 * and extra builders. All registered interceptors get the entry last, after every field and line
 * is in place.
 */
package com.umeng.pro

import android.app.ActivityManager
import android.os.Build
import android.text.TextUtils
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

class CrashReportBuilder(val blockContext: BlockCanaryContext) : LooperMonitor.BlockListener {

    override fun onBlockEvent(startTime: Long, endTime: Long, cpuBusy: Long, allCpuTime: Long) {
        // Stack entries are taken for the same start and end window that the timing and CPU fields
        // below describe; with no stack sampler they stay null.
        val entries = MonitorCallback.stackSampler?.getThreadStackEntries(startTime, endTime)
        LogEntry().apply report@{
            // The shared context must be available before its values are read
            BlockCanaryContext.get() ?: throw NullPointerException()
            val appContext = BlockCanaryContext.appContext

            // Version data is looked up only while versionName is still empty. Any failure in that
            // lookup is swallowed and leaves both version fields unchanged.
            if (TextUtils.isEmpty(versionName)) {
                try {
                    val info = if (appContext != null) {
                        appContext.packageManager?.getPackageInfo(appContext.packageName, 0)
                    } else {
                        null
                    }
                    if (info != null) {
                        versionCode = info.versionCode
                        versionName = info.versionName
                    }
                } catch (e: Throwable) {
                }
            }

            priority = LogEntry.cpuCoreCount
            message = LogEntry.deviceModel
            threadName = LogEntry.apiLevel
            tag = LogEntry.qualifier
            BlockCanaryContext.get() ?: throw NullPointerException()
            fileName = "uid"
            methodName = AppInfoUtil.getProcessName()
            BlockCanaryContext.get() ?: throw NullPointerException()
            processName = "unknown"
            BlockCanaryContext.get() ?: throw NullPointerException()

            // The cast needs a non-null application context. MemoryInfo sizes are in bytes and are
            // divided by 1024, so 2,147,483,648 total bytes become 2,097,152 in
            // ModuleConfig.totalMemory, and the free amount is kept as text in threadTag.
            val activityManager = BlockCanaryContext.appContext?.getSystemService("activity") as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            ModuleConfig.totalMemory = memoryInfo.totalMem / 1024
            threadTag = (memoryInfo.availMem / 1024).toString()

            // Fall back to /proc/meminfo when the total memory could not be determined
            if (ModuleConfig.totalMemory == 0L && Build.VERSION.SDK_INT < 26) {
                // The first line of /proc/meminfo is split on whitespace and its second token is
                // parsed, so "MemTotal:  3921436 kB" gives 3921436. An IOException stores -1
                // instead, and the reader is closed in finally whenever it was opened.
                var reader: FileReader? = null
                var memTotal: Long
                try {
                    reader = FileReader("/proc/meminfo")
                    val localBufferedReader = BufferedReader(reader, 8192)
                    val line: String = localBufferedReader.readLine()
                    val parts = Regex("\\s+").split(line, 0).toTypedArray()
                    memTotal = Integer.valueOf(parts[1]).toLong()
                    try {
                        localBufferedReader.close()
                    } catch (e: IOException) {
                    }
                } catch (e: IOException) {
                    memTotal = -1L
                } finally {
                    if (reader != null) {
                        try {
                            reader.close()
                        } catch (e: IOException) {
                        }
                    }
                }
                ModuleConfig.totalMemory = memTotal
            }

            stackTrace = ModuleConfig.totalMemory.toString()
            // startTime gets the block length, e.g. 1600 minus 1000 gives 600. endTime gets
            // allCpuTime minus cpuBusy, e.g. 500 minus 200 gives 300. The raw stamps are then
            // formatted into buildInfo and errorContent.
            this.startTime = endTime - startTime
            this.endTime = allCpuTime - cpuBusy
            buildInfo = LogEntry.DATE_FORMAT.format(startTime)
            errorContent = LogEntry.DATE_FORMAT.format(endTime)
            this.isCrash = MonitorCallback.cpuSampler?.isCpuBusy(startTime, endTime) ?: false
            crashReason = MonitorCallback.cpuSampler?.getCpuRateInfo() ?: ""
            breadcrumbs = entries

            val stackTraceElements = MonitorCallback.stackSampler?.getStackTraceElements() ?: emptyArray()

            // Each line pairs a fixed label with one field filled above, for example cpu-core
            // prints priority and totalMemory prints stackTrace.
            headerBuilder.apply {
                append("qua").append(" = ").append(tag).append("\r\n")
                append("versionName").append(" = ").append(versionName).append("\r\n")
                append("versionCode").append(" = ").append(versionCode).append("\r\n")
                append("uid").append(" = ").append(fileName).append("\r\n")
                append("network").append(" = ").append(processName).append("\r\n")
                append("model").append(" = ").append(message).append("\r\n")
                append("api-level").append(" = ").append(threadName).append("\r\n")
                append("cpu-core").append(" = ").append(priority).append("\r\n")
                append("process").append(" = ").append(methodName).append("\r\n")
                append("freeMemory").append(" = ").append(threadTag).append("\r\n")
                append("totalMemory").append(" = ").append(stackTrace).append("\r\n")
            }

            footerBuilder.apply {
                append("time").append(" = ").append(this@report.startTime).append("\r\n")
                append("thread-time").append(" = ").append(this@report.endTime).append("\r\n")
                append("time-start").append(" = ").append(buildInfo).append("\r\n")
                append("time-end").append(" = ").append(errorContent).append("\r\n")
            }

            bodyBuilder.apply {
                append("cpu-busy").append(" = ").append(this@report.isCrash).append("\r\n")
                append("cpu-rate").append(" = ").append(crashReason).append("\r\n")
            }

            // The stack section is written only when at least one entry was sampled, with one
            // entry per CRLF-ended line inside a single value.
            if(!this.breadcrumbs.isNullOrEmpty()) {
                val sb = StringBuilder()
                breadcrumbs?.forEach {
                    sb.append(it)
                    sb.append("\r\n")
                }

                extraBuilder.append("stack").append(" = ").append(sb.toString()).append("\r\n")
            }

            // Interceptors run in list order on the same entry, so each one sees changes made by
            // the ones before it.
            if (MonitorCallback.interceptors.size > 0) {
                for (loadConfig in MonitorCallback.interceptors) {
                    loadConfig.loadConfig(BlockCanaryContext.appContext, this)
                }
            }

        }
    }
}
