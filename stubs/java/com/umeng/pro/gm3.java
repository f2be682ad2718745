// Stand-in for the SmartCross SDK's hook holder (com.smartcross.app, not served; the app names it
// com.umeng.pro.gm3): the host app hands the SDK its event logger in b.a at start. The SmartCross
// stand-in shows nothing, so it logs nothing through it.
package com.umeng.pro;

import android.os.Bundle;

public final class gm3 {
    public static final gm3 b = new gm3();

    /** The host's event logger; null until the application sets it. */
    public EventLogger a;

    public interface EventLogger {
        void logEvent(String eventName, Bundle params);
    }
}
