/*
 * Runs when the rating dialog is shown. It moves the hover controller's image down by half the
 * container's height, animates it across the container's width, and records that the dialog was
 * shown. The shown flag is stored in preferences and synced to cloud save. An analytics event logs
 * which show reason led to the dialog.
 */
package com.umeng.pro;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class RatingDialogShowListener implements DialogInterface.OnShowListener {

    public final HoverController ratingState;
    public final Context context;

    public RatingDialogShowListener(HoverController ratingState, Context context) {
        final HoverController controller = ratingState;
        this.ratingState = controller;
        this.context = context;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        HoverController controller = ratingState;
        // Views are held by weak references; if the container or image is gone, that step is
        // skipped.
        ViewGroup viewGroupN = (controller.containerRef != null ? controller.containerRef.get() : null);
        if (viewGroupN != null) {
            ImageView imageViewN = (controller.imageRef != null ? controller.imageRef.get() : null);
            if (imageViewN != null) {
                imageViewN.setY(imageViewN.getY() + viewGroupN.getHeight() / 2.0f);
            }
        }
        HoverController animController = ratingState;
        ViewGroup gg = (animController.containerRef != null ? animController.containerRef.get() : null);
        if (gg != null) {
            ImageView ivTmp = (animController.imageRef != null ? animController.imageRef.get() : null);
            if (ivTmp != null) {
                animController.stopAnimation();
                animController.resetAnimation();
                ObjectAnimator animator = ObjectAnimator.ofFloat(ivTmp, "translationX", gg.getWidth());
                // With a repeat count of 1 the 1500 ms slide plays twice, each time from the
                // current translation to the container width.
                animator.setRepeatCount(1);
                animator.setDuration(1500L);
                animator.addUpdateListener(new HoverUpdateListener(animController, ivTmp, gg));
                animator.addListener(new HoverAnimatorListener(animController, ivTmp));
                AnimatorSet animatorSet = new AnimatorSet();
                // Only a weak reference is kept, so the controller does not hold the set alive.
                animController.animatorSetRef = new WeakReference<>(animatorSet);
                animatorSet.play(animator);
                animatorSet.start();
            }
        }

        HoverController hover = this.ratingState;
        Context ctx = this.context;
        hover.shown = true;
        MiscPrefs.INSTANCE.putBoolean3("prefRateUsDialogShowed", true);
        if (ctx != null) {
            // A null context skips the cloud sync, but the preference is still written.
            CloudSaveManager.instance.syncType(ctx, "type_shared_preference");
        }
        String str = this.ratingState.showParams.reason;
        char reasonIndex;
        // Maps each known reason to 0, 1 or 2; any other reason gets 65535, which falls to the
        // default branch and leaves from empty.
        switch (str) {
            case "extra_show_reason_open_app_second_time":
                reasonIndex = 0;
                break;
            case "extra_show_reason_finish_painting_and_continue":
                reasonIndex = 1;
                break;
            case "extra_show_reason_click_settings":
                reasonIndex = 2;
                break;
            default:
                reasonIndex = 65535;
                break;
        }
        String from = "";
        switch (reasonIndex) {
            //开启
            case 0:
                from = "open app";
                break;
            case 1:
                from = "continue";
                break;
            //点击设置
            case 2:
                from = "settings";
                break;
            default:
                break;
        }
        // For example, the reason for opening the app a second time logs from as open app.
        Bundle bundle = EventHelper.bundleOf("from", from);
        AnalyticsReporter.Companion.logEvent("RatingDialog_onCreate", bundle);
    }
}
