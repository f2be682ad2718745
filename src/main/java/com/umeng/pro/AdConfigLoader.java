/*
 * Single-method contract for loading with a context and a log entry.
 */
package com.umeng.pro;

import android.content.Context;

public interface AdConfigLoader {

    void load(Context context, LogEntry entry);
}
