package com.umeng.pro;

public final class ApplyFontTask implements Runnable {
    public final AdConfigCallback owner;

    public ApplyFontTask(AdConfigCallback adConfigCallback) {
        this.owner = adConfigCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Wrapped in a Runnable so this refresh can be posted and run later.
        AdConfig.refresh(this.owner.listener.this$0);
    }
}
