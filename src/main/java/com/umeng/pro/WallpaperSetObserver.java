/*
 * Reports the result of a wallpaper-setting Completable: completion and error each show a long
 * toast on the host activity and log Wallpaper_SetWallpaper_onClick with result success or fail
 * and from finishedpage.
 */
package com.umeng.pro;

import android.widget.Toast;
import com.norsalix.art.R;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class WallpaperSetObserver implements CompletableObserver {
    public final WallpaperSetTask owner;

    public WallpaperSetObserver(WallpaperSetTask wallpaperSetTask) {
        this.owner = wallpaperSetTask;
    }

    @Override
    public final void onComplete() {
        WallpaperSetTask wallpaperSetTask = this.owner;
        ToastHelper.INSTANCE.makeText(wallpaperSetTask.host.activity, R.string.toast_set_wallpaper_success, Toast.LENGTH_LONG).show();
        AnalyticsReporter.Companion.logEvent("Wallpaper_SetWallpaper_onClick", EventHelper.bundleOf("result", "success", "from", "finishedpage"));
    }

    @Override
    public final void onError(Throwable th) {
        WallpaperSetTask wallpaperSetTask = this.owner;
        // The error is only null-checked; neither the toast nor the logged event includes its
        // details.
        Intrinsics.checkNotNullParameter(th, "error");
        ToastHelper.INSTANCE.makeText(wallpaperSetTask.host.activity, R.string.toast_set_wallpaper_failed, Toast.LENGTH_LONG).show();
        AnalyticsReporter.Companion.logEvent("Wallpaper_SetWallpaper_onClick", EventHelper.bundleOf("result", "fail", "from", "finishedpage"));
    }

    @Override
    public final void onSubscribe(Disposable subscriptionHandle) {
        WallpaperSetTask wallpaperSetTask = this.owner;
        Intrinsics.checkNotNullParameter(subscriptionHandle, "d");
        // The subscription handle is stored on the host activity as wallpaperDisposable,
        // overwriting any handle stored there before.
        wallpaperSetTask.host.activity.wallpaperDisposable = subscriptionHandle;
    }
}
