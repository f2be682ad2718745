/*
 * Shows an achievement's next badge level: that level's badge and level images, a subtitle for it
 * with an appended line, a close button and an action button. onCreate makes the host activity
 * fullscreen, onCreateView inflates the layout into an untitled, transparent dialog window, and
 * onViewCreated reads the "achievement_id" argument, looks the achievement up and binds every
 * view. The action button logs, sets a gallery flag, calls the optional listener and dismisses;
 * each bound opening logs its own event.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norsalix.art.model.Achievement;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import kotlin.jvm.internal.Intrinsics;

public final class AchievementUnfinishedDialogFragment extends BaseDialogFragment {

    public static final AchievementUnfinishedDialogFragment g = null;

    static {
        Intrinsics.checkNotNullExpressionValue(AchievementUnfinishedDialogFragment.class.getSimpleName(), "AchievementUnfinishedDia\u2026nt::class.java.simpleName");
    }

    public AppCompatImageView a;
    public AppCompatImageView b;
    public AppCompatImageView c;
    public AppCompatTextView d;
    public AppCompatTextView e;
    public a f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity safeActivity = getActivity();
        if (safeActivity != null) {
            Window window = safeActivity.getWindow();
            if (window != null) {
                // Flag is passed as both value and mask, so only the fullscreen bit of the host
                // activity's window changes.
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_achievement, container, false);

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window dialogWindow = dialog.getWindow();
            // requestFeature only works before the window's content is added; a later call throws.
            dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
            // Transparent window background, so only the layout's own shapes show around the
            // dialog.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity safeActivity = getActivity();
        // Glide refuses loads for a destroyed activity, so the views are left unbound instead.
        if (safeActivity == null || safeActivity.isDestroyed()) {
            return;
        }
        // Missing arguments fall back to id 0; if no achievement is found, the dialog shows its
        // bare layout with no click handlers, not even close.
        int achievementId = getArguments() != null ? getArguments().getInt("achievement_id") : 0;
        Achievement achievement = BadgeLevels.getAchievement(achievementId);
        if (achievement == null) {
            return;
        }
        this.a = view.findViewById(R.id.iv_next_badge);
        // The level after the collected one is shown: collected level 2 loads the level-3 badge
        // and, below, its level image.
        RequestBuilder<Drawable> loadGif = Glide.with(safeActivity).load(achievement.getBadgeBitmap(safeActivity, achievement.getCollectedLevel() + 1, false));
        loadGif.into(this.a);

        this.b = view.findViewById(R.id.iv_next_badge_level);
        RequestBuilder<Drawable> loadBadgeGif = Glide.with(safeActivity).load(achievement.getBadgeLevelBitmap(safeActivity, achievement.getCollectedLevel() + 1, false));
        loadBadgeGif.into(this.b);

        this.c = view.findViewById(R.id.iv_close);
        this.c.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AchievementUnfinishedDialogFragment.this.dismissAllowingStateLoss();
            }
        });

        this.d = view.findViewById(R.id.tv_description);
        this.d.setText(achievement.getSubtitleWithAppend(safeActivity, achievement.getCollectedLevel() + 1, R.string.achievement_next_badge_append));

        this.e = view.findViewById(R.id.btn_achievement_action);
        // Id 1 gets the guide-start label; every other id shows "got it".
        this.e.setText(safeActivity.getString(achievementId == 1 ? R.string.achievement_guide_start : R.string.got_it));
        this.e.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Bundle b = new Bundle();
                b.putInt("badge", achievementId);
                // Logs the click, marks the gallery as opened from honor, notifies the optional listener f and dismisses, in
                // that order.
                AnalyticsReporter.Companion.logEvent("Honor_GuideWindow_onClick", b);
                // Static flag, set before dismissing so it is already set when the screen
                // underneath resumes.
                PaintingTaskListContainerFragment.pendingHonorSource = true;
                a listener = AchievementUnfinishedDialogFragment.this.f;
                if (listener != null) {
                    listener.a(achievement);
                }
                AchievementUnfinishedDialogFragment.this.dismissAllowingStateLoss();
            }
        });
        // Logged only once the views are bound; the early returns above skip it.
        AnalyticsReporter.Companion tracker = AnalyticsReporter.Companion;
        Bundle bundle = new Bundle();
        bundle.putInt("badge", achievementId);
        tracker.logEvent("Honor_GuideWindow_onCreate", bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void a() {
    }

    /**
     * Callback for the action button with the achievement shown; while f is null the button only
     * logs, sets the flag and dismisses.
     */
    public interface a {
        void a(Achievement achievement);
    }
}
