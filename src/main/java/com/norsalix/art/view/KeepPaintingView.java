/*
 * Shows a card offering to continue a painting task. setPaintingTaskThenShow stores the task and
 * loads its preview through Glide; showAndMarkShown then makes the card visible, slides it in from
 * the right and records the task id in a preference string set. The slide-in's end listener posts
 * the slide-out five seconds later, and the slide-out's end listener hides the card again.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norsalix.art.R;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.umeng.pro.KeepPaintingImageListener;
import com.umeng.pro.MiscPrefs;
import com.umeng.pro.ProcessingTaskSet;

import java.util.HashSet;
import java.util.Set;
import java.io.File;

public final class KeepPaintingView extends ConstraintLayout {
  public PaintingTaskBrief taskBrief;
  public AppCompatImageView paintingImage;

  public KeepPaintingView(Context context) {
    this(context, null);
  }

  public KeepPaintingView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public KeepPaintingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.item_keep_painting, this, true);

    paintingImage = findViewById(R.id.iv_keep_painting);

    // INVISIBLE rather than GONE keeps the view in layout, so it is still measured and
    // getMeasuredWidth() gives the slide distance.
    setVisibility(View.INVISIBLE);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  /**
   * Only stores the task and starts the image load; the card becomes visible only through
   * showAndMarkShown.
   */
  public final void setPaintingTaskThenShow(PaintingTaskBrief paintingTask) {
    this.taskBrief = paintingTask;

    Context context = getContext();
    PaintingTaskBrief taskBrief = this.taskBrief;
    AppCompatImageView paintingImage = this.paintingImage;

    if (context == null || taskBrief == null || paintingImage == null) {
      setVisibility(View.INVISIBLE);
      return;
    }

    KeepPaintingImageListener listener = new KeepPaintingImageListener(this);

    String previewPath = PaintingTask.Companion.getPreviewPath(getContext(), taskBrief.getId());

    // A preview file on disk is used first; an empty path or a missing file falls back to
    // getPreview(false).
    if (!TextUtils.isEmpty(previewPath) && new File(previewPath).exists()) {
      if (getContext() != null && paintingImage != null) {
        // Both caches are skipped, so each call decodes the current file rather than an earlier
        // copy at the same path.
        Glide.with(context)
            .load(previewPath)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .listener(listener)
            .into(paintingImage);
      }
    } else {
      String image = taskBrief.getPreview(false);
      if (getContext() != null && paintingImage != null) {
        Glide.with(context)
            .load(image)
            .listener(listener)
            .into(paintingImage);
      }
    }
  }

  public static final void startHideAnimation(KeepPaintingView view) {
    view.startAnimation(view.getHideAnimation());
  }

  private Animation getHideAnimation() {
    // Moves one measured width to the right over one second, with equal fromY and toY so the
    // motion is horizontal; a 300 px wide card ends 300 px right of its place.
    TranslateAnimation hideAnimation = new TranslateAnimation(0F, getMeasuredWidth(), getTranslationY(), getTranslationY());
    hideAnimation.setDuration(1000L);

    hideAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationRepeat(Animation animation) {}

      @Override
      public void onAnimationStart(Animation animation) {}

      @Override
      public void onAnimationEnd(Animation animation) {
        // A view animation does not move the view itself, so without INVISIBLE the card would
        // reappear in place when the slide-out ends.
        KeepPaintingView.this.setVisibility(View.INVISIBLE);
      }
    });

    return hideAnimation;
  }

  private Animation getShowAnimation() {
    TranslateAnimation showAnimation = new TranslateAnimation(getMeasuredWidth(), 0F, getTranslationY(), getTranslationY());
    showAnimation.setDuration(1000L);
    showAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationRepeat(Animation animation) {}

      @Override
      public void onAnimationStart(Animation animation) {}

      @Override
      public void onAnimationEnd(Animation animation) {
        Handler handler = new Handler();
        // The Handler uses the calling thread's looper; the hide starts five seconds after the
        // slide-in ends.
        handler.postDelayed(() -> startHideAnimation(KeepPaintingView.this), 5000L);
      }
    });

    return showAnimation;
  }

  public static final void showAndMarkShown(KeepPaintingView view) {
    // A detached view or one with no task shows nothing and records no id.
    if (!view.isAttachedToWindow()) return;

    PaintingTaskBrief taskBrief = view.taskBrief;
    if (taskBrief == null) return;

    view.setVisibility(View.VISIBLE);
    view.startAnimation(view.getShowAnimation());

    // remember that this task has already been offered
    String id = taskBrief.getId();
    ProcessingTaskSet.loaded = false;
    // The id goes into the set from ProcessingTaskSet.ids() and the set is written back under
    // prefKeepPaintingShownSet; an id already present leaves the set unchanged.
    Set<String> shownSet = ProcessingTaskSet.ids();
    ((HashSet<String>) shownSet).add(id);
    MiscPrefs.INSTANCE.putStringSet("prefKeepPaintingShownSet", shownSet);
  }
}
