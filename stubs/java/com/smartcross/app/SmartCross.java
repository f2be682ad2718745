// Stand-in for the SmartCross cross-promotion SDK's entry point (com.smartcross.app, not served):
// init keeps the application context, and the config holds what the app sets on it.
package com.smartcross.app;

import android.content.Context;

public final class SmartCross {
    private static Context context;
    private static final SmartCrossConfig CONFIG = new SmartCrossConfig();

    private SmartCross() {
    }

    public static void init(Context context) {
        SmartCross.context = context.getApplicationContext();
    }

    public static SmartCrossConfig getConfigInstance() {
        return CONFIG;
    }
}
