/*
 * Registers a shared checker as a listener for foreground and background events. When asked to
 * check an app link, it schedules a callback task on a shared executor after a configurable delay.
 */
package com.umeng.pro;

public class AppLinkChecker implements EventBusHolder.EventListener2 {

    public static class SingletonHolder {
        public static AppLinkChecker INSTANCE = new AppLinkChecker(null);
    }

    public AppLinkChecker(AppLinkRunnable appLinkRunnable) {
        ((EventBusHolder.Holder) null).instance.addListener(this);
    }

    @Override
    public void onForeground() {
        System.currentTimeMillis();
    }

    @Override
    public void onBackground() {
    }

    public void checkAppLink(String str, AppLinkCallback appLinkCallback) {
        // Without a callback nothing is scheduled.
        if (appLinkCallback != null) {
            long j;
            int optInt = AppConfig.getConfig().optInt("check_applink_result_delay");
            // The config value is in seconds, and 0 or below falls back to 5000 ms; for example, a
            // setting of 3 gives 3000 ms.
            if (optInt > 0) {
                j = optInt * 1000;
            } else {
                j = 5000L;
            }
            ((ExecutorManager.Holder) null).instance.postDelayed(new AppLinkCallbackTask(this, str, appLinkCallback), j);
        }
    }

}
