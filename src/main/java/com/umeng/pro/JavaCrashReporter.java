/*
 * Turns one Java crash into a JSON payload and writes it to a file in the crash directory.
 * reportCrash first fills common fields, the OOM flag, process details, the thread name and all
 * thread stacks. It then passes the payload to the static CrashContextAssembly.assembler for
 * further assembly. The result is written through AppLovinAdConverter.writeFile under a name built
 * from System.nanoTime. The assembler must be set beforehand or an IllegalArgumentException is
 * thrown; errors while adding system info or writing the file are swallowed.
 */
package com.umeng.pro;

import android.app.ActivityManager;
import android.content.Context;

import org.json.JSONObject;

/**
 * 收集 Java 崩溃信息并写入文件
 */
public class JavaCrashReporter {
    public Context context;

    public JavaCrashReporter(Context context) {
        this.context = context;
    }

    public void reportCrash(long crashTime, Thread crashThread, Throwable crashException) {

        // A crashTime of 0 stands for "not given", so the current time is used; the separate
        // timestamp field always records the reporting time.
        if (crashTime == 0) {
            crashTime = System.currentTimeMillis();
        }

        // 获取本次崩溃的概要
        CrashPayload combinedJson = new CrashPayload();
        {
            // 填写公共字段
            combinedJson.put("isJava", 1);
            combinedJson.put("event_type", "java_crash");
            combinedJson.put("timestamp", System.currentTimeMillis());
            combinedJson.put("data", Logger4.stackTraceOf(crashException));
            // 获取该错误是否为 OOM
            boolean isOom = false;
            // Walks the cause chain for an OutOfMemoryError, checking at most 22 throwables (dep 0
            // to 21) so a cyclic or very deep chain cannot loop forever; any error during the walk
            // just ends the search.
            Throwable throwable = crashException;
            int dep = 0;
            while (throwable != null) {
                try {
                    if (throwable instanceof OutOfMemoryError) {
                        isOom = true;
                        break;
                    }
                    if (dep > 20) {
                        break;
                    }
                    dep++;
                    throwable = throwable.getCause();
                } catch (Throwable e) {
                    break;
                }
            }
            combinedJson.put("isOOM", isOom);
            //崩溃时间
            combinedJson.put("crash_time", crashTime);
            // 发生该 crash 的进程名
            combinedJson.put("process_name", ProcessUtils.getProcessName(context));
            // 非主进程时标记为远程进程
            String processName = ProcessUtils.getProcessName(context);
            // Counts as remote when the name has a colon or matches neither the package name nor
            // the application's declared process name; a null name is also remote. "com.app:push"
            // is remote, while "com.app" for package com.app is not.
            if ((processName != null && processName.contains(":"))
                    || ((processName == null || !processName.equals(context.getPackageName()))
                    && (processName == null || !processName.equals(context.getApplicationInfo().processName)))) {
                combinedJson.put("remote_process", 1);
            }
            // 填充 crash 的进程信息
            JSONObject json = combinedJson.json;
            // Basic, memory and system info are added best effort; an exception keeps whatever
            // fields were already written and the crash is still saved.
            try {
                ProcessUtils.addBasicInfo(json);
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    ProcessUtils.addMemoryInfo(json, activityManager);
                }
                ProcessUtils.addSystemInfo(json, activityManager);
            } catch (Throwable ignored) {
            }
        }

        // 填充发生 crash 的线程名
        String crashThreadName = null;
        if (crashThread != null) {
            crashThreadName = crashThread.getName();
        }
        // The same name, or null when no thread was given, is passed to allThreadStacks.
        if (crashThreadName != null) {
            combinedJson.put("crash_thread_name", crashThreadName);
        }
        // 组建当前进程的所有 Java 堆栈信息
        combinedJson.put("all_thread_stacks", Logger4.allThreadStacks(crashThreadName));

        // 记录处理 Java 崩溃时当前线程的名称
        AppLovinAdConverter.recordCrashThread(context, CrashType.JAVA.value, Thread.currentThread().getName());
        // 对 Crash 的概要进行组装，并拿到组装好的内容
        if (CrashContextAssembly.assembler == null) {
            // Without an installed assembler the crash is not written at all.
            throw new IllegalArgumentException("CrashContextAssembly not init");
        }
        combinedJson = CrashContextAssembly.assembler.assemble(CrashType.JAVA, combinedJson);

        // 落盘 Crash 信息
        {
            // Lazily creates the shared uploader; here only its context is used, to find the crash
            // directory.
            if (CrashUploader.instance == null) {
                CrashUploader.instance = new CrashUploader(CrashConfig.appContext);
            }
            CrashUploader uploader = CrashUploader.instance;
            JSONObject crashJson = combinedJson.json;
            // A null or empty payload is skipped so no empty file is written; System.nanoTime
            // gives names such as java_123456789.npth.
            if (crashJson != null && crashJson.length() > 0) {
                try {
                    // prepare runs before every write; errors from it or from the write are
                    // ignored, so a failed save does not throw out of reportCrash.
                    CrashConfig.fileManager.prepare();
                    String id = CrashConfig.params.id;
                    // 将 crash 信息写入到文件
                    AppLovinAdConverter.writeFile(Logger4.crashDirectory(uploader.context),
                            String.format("java_%s.npth", String.valueOf(System.nanoTime())), id, crashJson, true);
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
