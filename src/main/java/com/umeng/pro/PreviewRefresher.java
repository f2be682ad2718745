/*
 * Refreshes a TaskDetailDialog's preview image and action controls from the dialog's current
 * painting task. It first calls the dialog's static beforePreviewRefresh hook. It then chooses an
 * image path from the task's execute status and shows it in ivPreviewAnimation: Done tasks use a
 * weakly cached decoded bitmap, other tasks load through Glide, and the task brief's preview is
 * the fallback when no local file exists. Next it shows or hides the download, watermark, share,
 * wallpaper, continue and restart controls by Done state and fullscreen mode, and logs a show
 * event. The dialog's views must be bound before this runs, because each unset view throws
 * UninitializedPropertyAccessException.
 */
package com.umeng.pro;

import android.view.View;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import java.lang.ref.WeakReference;
import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewRefresher implements Runnable {
    /**
     * Dialog whose fields this runnable reads and writes, including previewPath and cachedBitmap.
     */
    public final TaskDetailDialog host;

    @Override
    public final void run() {
        // The hook runs before any check, so it still runs when the activity or task turns out to
        // be null.
        TaskDetailDialog.beforePreviewRefresh(host);
        TaskDetailDialog detailFragment = host;
        final FragmentActivity activity = detailFragment.getActivity();
        // With no activity nothing else happens, and no analytics event is logged either.
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            PaintingTask paintingTask = detailFragment.paintingTask;
            // A null task returns before any view is touched.
            if (paintingTask == null) return;
            // Stored as 1 or 0. Every later image and visibility choice branches on this flag.
            final int isDone = paintingTask.getExecuteStatus() == ExecuteStatus.Done ? 1 : 0;
            int ordinal = paintingTask.getExecuteStatus().ordinal();
            String path;
            // Path by status ordinal: 0 gives the contour image, 2 gives the finished image, and
            // any other value gives the preview path, or the contour image when that preview file
            // is absent.
            if (ordinal == 0) {
                path = PaintingTask.Companion.getContourImagePath(activity, paintingTask.getId());
            } else if (ordinal == 2) {
                path = PaintingTask.Companion.getFinishedImagePath(activity, paintingTask.getId());
            } else {
                path = PaintingTask.Companion.getPreviewPath(activity, paintingTask.getId());
                // Without a saved preview the contour image is shown instead
                if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                    path = PaintingTask.Companion.getContourImagePath(activity, paintingTask.getId());
                }
            }
            // The chosen path is stored even if its file does not exist; the brief fallback below
            // may overwrite it with a remote preview.
            detailFragment.previewPath = path;
            // Only a non-empty path to an existing local file takes this branch.
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                if (isDone != 0) {
                    WeakReference<Bitmap> weakReference = detailFragment.cachedBitmap;
                    // The decoded bitmap is held only weakly, so it is decoded again, sized from
                    // resolveSize for the current fullscreen mode, whenever the reference was
                    // never set or has been cleared.
                    if (weakReference == null || weakReference.get() == null) {
                        Bitmap bitmap = BitmapLoader.decodeFinishedBitmap(detailFragment.resolveSize(activity, detailFragment.isFullscreen()), detailFragment.previewPath);
                        if (bitmap != null) {
                            // If decoding returns null, the old reference stays, and the view then
                            // receives whatever it holds, possibly null, which clears the image.
                            detailFragment.cachedBitmap = new WeakReference<>(bitmap);
                        }
                    }
                    AppCompatImageView appCompatImageView = detailFragment.ivPreviewAnimation;
                    if (appCompatImageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivPreviewAnimation");
                    }
                    WeakReference<Bitmap> weakReference2 = detailFragment.cachedBitmap;
                    appCompatImageView.setImageBitmap(weakReference2 != null ? weakReference2.get() : null);
                } else {
                    // Skipping both Glide's memory and disk caches means a file rewritten at the
                    // same path is read afresh, not served from a cache.
                    RequestBuilder into = (RequestBuilder) ((RequestBuilder) Glide.with(activity).load(detailFragment.previewPath).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE);
                    AppCompatImageView appCompatImageView2 = detailFragment.ivPreviewAnimation;
                    if (appCompatImageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivPreviewAnimation");
                    }
                    Intrinsics.checkNotNullExpressionValue(into.into(appCompatImageView2), "Glide.with(parentActivit\u2026.into(ivPreviewAnimation)");
                }
            } else {
                // Without a local file, the task brief from AppState supplies a preview, loaded
                // with Glide's normal caching. Nothing loads when there is no brief or when the
                // activity is already destroyed.
                PaintingTaskBrief brief = AppState.getTaskBrief(paintingTask.getId());
                if (brief != null && !activity.isDestroyed()) {
                    detailFragment.previewPath = brief.getPreview(false);
                    RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(detailFragment.previewPath);
                    AppCompatImageView appCompatImageView3 = detailFragment.ivPreviewAnimation;
                    if (appCompatImageView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivPreviewAnimation");
                    }
                    requestBuilder.into(appCompatImageView3);
                }
            }
            TextView textView = detailFragment.tvDownload;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvDownloadImage");
            }
            // Both download buttons are shown only for Done tasks and are GONE otherwise.
            textView.setVisibility(isDone != 0 ? View.VISIBLE : View.GONE);
            TextView textView2 = detailFragment.tvDownloadVideo;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvDownloadVideo");
            }
            textView2.setVisibility(isDone != 0 ? View.VISIBLE : View.GONE);
            ImageView imageView = detailFragment.ivWaterMark;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivWaterMark");
            }
            // The watermark shows only for a Done task outside fullscreen; 0 and 8 are
            // View.VISIBLE and View.GONE.
            imageView.setVisibility(isDone != 0 && !detailFragment.isFullscreen() ? 0 : 8);
            // Done tasks reveal the share group and the download button, show the wallpaper option
            // only in fullscreen, clear the cover image and rebind the task info.
            if (isDone != 0) {
                ViewGroup viewGroup2 = detailFragment.clShare;
                if (viewGroup2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clShare");
                }
                viewGroup2.setVisibility(View.VISIBLE);
                FragmentActivity currentActivity = detailFragment.getActivity();
                if (currentActivity != null) {
                    Intrinsics.checkNotNullExpressionValue(currentActivity, "activity ?: return");
                }
                TextView downloadImageView = detailFragment.tvDownload;
                if (downloadImageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvDownloadImage");
                }
                downloadImageView.setVisibility(View.VISIBLE);
                if (detailFragment.isFullscreen()) {
                    TextView wallpaperView = detailFragment.tvSetAsWallpaper;
                    if (wallpaperView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvSetAsWallpaper");
                    }
                    wallpaperView.setVisibility(View.VISIBLE);
                }
                boolean lowMemoryDevice = PaintingApplication.isLowMemoryDevice;
                AppCompatImageView previewCover = detailFragment.optionalImageView;
                if (previewCover != null) {
                    PaintingTask coverTask = detailFragment.paintingTask;
                    if (coverTask == null) {
                        Intrinsics.throwNpe();
                    }
                    PaintingTaskRouter.getProgress(coverTask);
                    // Resource id 0 clears whatever image the cover held.
                    previewCover.setImageResource(0);
                }
                PaintingTask currentTask = detailFragment.paintingTask;
                if (currentTask == null) {
                    Intrinsics.throwNpe();
                }
                // throwNpe above makes a task nulled since the start of run fail loudly instead of
                // reaching bindTaskInfo.
                detailFragment.bindTaskInfo(currentTask);
            } else {
                // Unfinished tasks show the continue action instead of the share controls.
                TextView continueView = detailFragment.tvContinue;
                if (continueView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvContinue");
                }
                continueView.setVisibility(View.VISIBLE);
                Boolean fullscreenDetailDialog = AppBuildConfig.fullscreenDetailDialog;
                Intrinsics.checkNotNullExpressionValue(fullscreenDetailDialog, "BuildConfig.fullscreenDetailDialog");
                // The restart button gets a 43dp top margin only when the build flag is on and the
                // dialog is not fullscreen. Parameters that are not ConstraintLayout ones are
                // reapplied unchanged.
                if (fullscreenDetailDialog.booleanValue() && !detailFragment.isFullscreen()) {
                    TextView restartView = detailFragment.tvRestart;
                    if (restartView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvRestart");
                    }
                    final ViewGroup.LayoutParams layoutParams = restartView.getLayoutParams();
                    ConstraintLayout.LayoutParams constraintParams = layoutParams instanceof ConstraintLayout.LayoutParams
                            ? (ConstraintLayout.LayoutParams) layoutParams : null;
                    if (constraintParams != null) {
                        constraintParams.setMargins(0, (int) DensityUtil.dpToPx(43.0F), 0, 0);
                    }
                    TextView restartView2 = detailFragment.tvRestart;
                    if (restartView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvRestart");
                    }
                    // Reapplying the mutated parameters is what triggers a new layout, so the new
                    // margin takes effect.
                    restartView2.setLayoutParams(layoutParams);
                }
            }
            // The event name joins "MyWorks", the page source and "_show"; for example, a page
            // source "Home" gives "MyWorksHome_show".
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, new StringBuilder("MyWorks").append(detailFragment.getPageSource()).append("_show").toString(), null, 2);
        }
    }

    public PreviewRefresher(TaskDetailDialog host) {
        this.host = host;
    }
}
