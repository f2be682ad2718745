/*
 * Mutable record for one log or crash entry, plus device facts computed once on class load;
 * callers fill the public fields and four builders, and toString joins the builders as header,
 * footer, body, extra, so the footer text comes before the body.
 */
package com.umeng.pro;

import android.os.Build;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class LogEntry{
	public static final Companion COMPANION = new Companion(null);
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM-dd HH:mm:ss.SSS",    Locale.US);
	 public ArrayList<String> breadcrumbs=new ArrayList<String>();
	public static final String UNKNOWN;
	
	public   String stackTrace;
	
	public static final String DEVICE_MODEL= Build.MODEL;
	public static final String OS_VERSION= String.valueOf(Build.VERSION.SDK_INT) + " " + Build.VERSION.RELEASE;
	 public long startTime;
	 public long endTime;
	public  String defaultText="";
	public final StringBuilder headerBuilder=new StringBuilder();
	public final StringBuilder bodyBuilder=new StringBuilder();
	public final StringBuilder footerBuilder=new StringBuilder();
	public final StringBuilder extraBuilder=new StringBuilder();
	public static final int CPU_COUNT;

	static {
		// fails fast when the monitor context is missing
		if (MonitorContext.instance.get() == null) {
			// throw null raises NullPointerException inside static initialisation, so loading this
			// class fails with ExceptionInInitializerError.
			throw null;
		}
		UNKNOWN = "unknown";
		// The core count is cached in CpuInfo, so a value of 0 means not yet counted and only then
		// is the cpu directory scanned.
		if (CpuInfo.coreCount == 0) {
			try {
				CpuInfo.coreCount = new File("/sys/devices/system/cpu/").listFiles(new CpuFileFilter()).length;
			} catch (Exception e) {
				// Also reached when listFiles returns null, since reading its length then throws
				// NullPointerException.
				CpuInfo.coreCount = 1;
			}
		}
		CPU_COUNT = CpuInfo.coreCount;
	}
	public boolean isCrash;
	public String buildInfo ;
	public  String errorContent;
	public String crashReason;
	public int priority= -1;
	public String tag;
	public String message;
	public   int     lineNumber;
	public   String name;
	public static final class Companion{
		public Companion(ConstructorMarker marker) {
		}
	}
	@Override
	public String toString() {
		return 
		headerBuilder.toString()+footerBuilder+bodyBuilder+extraBuilder;
	}
	public String processName;
	public String threadName = "";
	public String threadTag;
	public String psr;
}
