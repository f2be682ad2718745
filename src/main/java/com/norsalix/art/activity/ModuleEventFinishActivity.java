/*
 * Shows a full-screen reward screen and runs its animation. newIntent packs a module id, subtitle,
 * diamond count and group name into extras, and onCreate reads them back, binds the views, creates
 * two activity-scoped view models and builds a three-step animator set. onStart starts that set
 * and onStop cancels it, so each return to the foreground replays it from the gift step.
 * onTouchEvent either finishes the activity or starts an Rx Completable that works on the io
 * scheduler and reports on the main thread, depending on the public canFinish flag.
 */
package com.norsalix.art.activity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.R;
import com.umeng.pro.ModuleEventViewModelFactory;
import com.umeng.pro.GiftBounceEndListener;
import com.umeng.pro.RewardGroupEmitter;
import com.umeng.pro.AppActivity;
import com.umeng.pro.ModuleEventRewardObserver;
import com.umeng.pro.FinishAnimationListener;
import com.umeng.pro.DiamondViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.umeng.pro.DiamondViewModelFactory;
import com.umeng.pro.ModuleViewModel;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Full-screen reward screen. It shows a gradient title, an optional subtitle and the diamond
 * count, then runs a gift, diamond-reveal and endless rotation sequence. A touch either closes it
 * or starts the d71/ModuleEventRewardObserver chain.
 */
public final class ModuleEventFinishActivity extends AppActivity {

    /**
     * These keys must match the literal keys that newIntent writes, or onCreate falls back to its
     * defaults: an empty string for each text and 30 for the count.
     */
    private static final String EXTRA_MODULE_ID = "extra_module_theme_id";
    private static final String EXTRA_SUBTITLE = "extra_subtitle";
    private static final String EXTRA_DIAMOND_COUNT = "extra_diamond_count";
    private static final String EXTRA_GROUP_NAME = "extra_group_name";

    public static final ModuleEventFinishActivity Companion = null;

    public ModuleViewModel moduleViewModel;
    public DiamondViewModel diamondViewModel;
    public String moduleId;
    public String subtitle;
    /**
     * This initial value is always replaced in onCreate by the extra, whose own default is also
     * 30.
     */
    public int diamondCount = 30;
    public String groupName;
    /**
     * Starts false, so until something sets it, a touch runs the reward chain instead of closing
     * the screen.
     */
    public boolean canFinish;
    public AppCompatImageView giftImage;
    public AppCompatImageView lightImage;
    public AppCompatImageView diamondImage;
    public AppCompatTextView titleView;
    public AppCompatTextView descriptionView;
    public AppCompatTextView subtitleView;
    public AppCompatTextView claimView;
    public AppCompatImageView closeImage;
    /**
     * Built at the end of onCreate and used by onStart and onStop, so those rely on onCreate
     * having run first, which the activity lifecycle ensures.
     */
    public AnimatorSet animatorSet;

    /**
     * Static accessors over the view fields; the Runnable posted in onCreate reaches the title
     * through getTitleView.
     */
    public static final AppCompatImageView getGiftImage(ModuleEventFinishActivity activity) {
        return activity.giftImage;
    }

    public static final AppCompatImageView getLightImage(ModuleEventFinishActivity activity) {
        return activity.lightImage;
    }

    public static final AppCompatTextView getTitleView(ModuleEventFinishActivity activity) {
        return activity.titleView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Immersive full screen with dimmed system bars
        int flags = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE;

        this.getWindow().getDecorView().setSystemUiVisibility(flags);

        String moduleIdArg = this.getIntent().getStringExtra(EXTRA_MODULE_ID);
        // A missing extra becomes an empty string, so moduleId is never null when it reaches the
        // view model factory.
        this.moduleId = moduleIdArg != null ? moduleIdArg : "";

        // For example, newIntent(..., 5, ...) gives 5 here, while an intent without this extra
        // gives 30.
        this.diamondCount = this.getIntent().getIntExtra(EXTRA_DIAMOND_COUNT, 30);

        String groupNameArg = this.getIntent().getStringExtra(EXTRA_GROUP_NAME);

        this.groupName = groupNameArg != null ? groupNameArg : "";
        // The layout must be set before the lookups below, or findViewById returns null and each
        // not-null check throws.
        setContentView(R.layout.activity_module_theme_finish);
        View titleView = this.findViewById(R.id.tv_title);
        AppCompatTextView title = (AppCompatTextView) titleView;
        // The cast runs first and fails on a view of another type; the Kotlin check then throws at
        // once if the id is absent, instead of failing on first use.
        Intrinsics.checkNotNullExpressionValue(title, "findViewById(R.id.tv_title)");
        this.titleView = title;

        View subtitleView = this.findViewById(R.id.tv_subtitle);
        AppCompatTextView subtitleLabel = (AppCompatTextView) subtitleView;
        Intrinsics.checkNotNullExpressionValue(subtitleLabel, "findViewById(R.id.tv_subtitle)");
        this.subtitleView = subtitleLabel;
        View giftView = this.findViewById(R.id.iv_animation_gift);
        AppCompatImageView gift = (AppCompatImageView) giftView;
        Intrinsics.checkNotNullExpressionValue(gift, "findViewById(R.id.iv_animation_gift)");
        this.giftImage = gift;
        View lightView = this.findViewById(R.id.iv_animation_light);
        AppCompatImageView light = (AppCompatImageView) lightView;
        Intrinsics.checkNotNullExpressionValue(light, "findViewById(R.id.iv_animation_light)");
        this.lightImage = light;
        View diamondView = this.findViewById(R.id.iv_animation_diamond);
        AppCompatImageView diamond = (AppCompatImageView) diamondView;
        Intrinsics.checkNotNullExpressionValue(diamond, "findViewById(R.id.iv_animation_diamond)");
        this.diamondImage = diamond;
        View descriptionView = this.findViewById(R.id.tv_description);
        AppCompatTextView description = (AppCompatTextView) descriptionView;
        Intrinsics.checkNotNullExpressionValue(description, "findViewById(R.id.tv_description)");
        this.descriptionView = description;
        View claimView = this.findViewById(R.id.tv_claim);
        AppCompatTextView claim = (AppCompatTextView) claimView;
        Intrinsics.checkNotNullExpressionValue(claim, "findViewById(R.id.tv_claim)");
        this.claimView = claim;
        View closeView = this.findViewById(R.id.iv_close);
        AppCompatImageView close = (AppCompatImageView) closeView;
        Intrinsics.checkNotNullExpressionValue(close, "findViewById(R.id.iv_close)");
        this.closeImage = close;
        // Posted so it runs after layout. Before layout, getHeight() is 0 and the gradient would
        // span no height.
        this.titleView.post(new Runnable() {
            @Override
            public final void run() {
                // A vertical gradient from y 0 to the measured bottom of the title. Null positions
                // spread the two colours evenly, and CLAMP repeats the end colours past the edges.
                // For example, a 120 px title blends from start to end across those 120 px.
                LinearGradient linearGradient = new LinearGradient(0.0F, 0.0F, 0.0F, (float) ModuleEventFinishActivity.getTitleView(ModuleEventFinishActivity.this).getHeight(), new int[]{ContextCompat.getColor(ModuleEventFinishActivity.this, R.color.module_event_title_start), ContextCompat.getColor(ModuleEventFinishActivity.this, R.color.module_event_title_end)}, (float[]) null, Shader.TileMode.CLAMP);
                TextPaint paint = ModuleEventFinishActivity.getTitleView(ModuleEventFinishActivity.this).getPaint();
                Intrinsics.checkNotNullExpressionValue(paint, "tvTitle.paint");
                // A shader on the paint colours the glyphs in place of the text colour, and
                // invalidate forces a redraw that uses it.
                paint.setShader((Shader) linearGradient);
                ModuleEventFinishActivity.getTitleView(ModuleEventFinishActivity.this).invalidate();
            }
        });
        String subtitleArg = this.getIntent().getStringExtra(EXTRA_SUBTITLE);
        String subtitleText = subtitleArg != null ? subtitleArg : "";
        this.subtitle = subtitleText;
        // An empty subtitle, including one from a missing extra, is set GONE so it takes no layout
        // space. Any other value is shown with its text.
        if (subtitleText.length() == 0) {
            this.subtitleView.setVisibility(View.GONE);
        } else {
            AppCompatTextView subtitle = this.subtitleView;
            String text = this.subtitle;

            subtitle.setVisibility(View.VISIBLE);
            this.subtitleView.setText(text);

        }

        // The count fills the format argument of the string resource; a count of 30 puts 30 into
        // the text.
        this.descriptionView.setText(this.getString(R.string.module_event_finish_description, this.diamondCount));
        Application app = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(app, "application");
        // Activity-scoped providers return the existing view model after a configuration change,
        // so this factory and its moduleId are used only when no instance exists yet.
        ViewModelProvider.Factory factory = new ModuleEventViewModelFactory(app, this.moduleId);
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, factory);
        ViewModel viewModel = viewModelProvider.get(ModuleViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026entViewModel::class.java)");
        this.moduleViewModel = (ModuleViewModel) viewModel;

        app = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(app, "application");
        // This second factory takes only the application, unlike the module factory, which also
        // needs moduleId.
        factory = new DiamondViewModelFactory(app);
        viewModelProvider = new ViewModelProvider(this, factory);
        viewModel = viewModelProvider.get(DiamondViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026ondViewModel::class.java)");
        this.diamondViewModel = (DiamondViewModel) viewModel;
        (this.giftImage).setVisibility(View.VISIBLE);
        (this.giftImage).setTranslationY(0.0F);
        (this.giftImage).setScaleY(0.9F);
        // Description, light and diamond start at zero scale, so they stay invisible until their
        // scale is set again.
        this.descriptionView.setScaleX(0.0F);
        this.descriptionView.setScaleY(0.0F);
        this.lightImage.setScaleX(0.0F);
        this.lightImage.setScaleY(0.0F);
        this.diamondImage.setScaleX(0.0F);
        this.diamondImage.setScaleY(0.0F);
        // Five evenly spaced keyframes (0, 1, 0, 1, 0) give two rise-and-fall cycles within the
        // 1000 ms duration. Each update goes to a FinishAnimationListener built with 0 and this
        // activity.
        ValueAnimator giftAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F, 0.0F, 1.0F, 0.0F});
        giftAnimator.addUpdateListener(new FinishAnimationListener(0, this));
        giftAnimator.addListener(new GiftBounceEndListener(this));
        Intrinsics.checkNotNullExpressionValue(giftAnimator, "giftAnimator");
        giftAnimator.setDuration(1000L);
        // Moves once from 0 to 1 over 500 ms and reports through the listener built with 1.
        ValueAnimator valueAnimatior = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        valueAnimatior.addUpdateListener(new FinishAnimationListener(1, this));
        Intrinsics.checkNotNullExpressionValue(valueAnimatior, "diamondShowAnimator");
        valueAnimatior.setDuration(500L);
        ValueAnimator rotationAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        rotationAnimator.addUpdateListener(new FinishAnimationListener(2, this));
        Intrinsics.checkNotNullExpressionValue(rotationAnimator, "diamondRotateAnimator");
        rotationAnimator.setDuration(2500L);
        // The linear interpolator keeps the value rising at a constant rate through each 2500 ms
        // cycle. A repeat count of -1, ValueAnimator.INFINITE, restarts the cycle without end.
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatCount(-1);
        this.animatorSet = new AnimatorSet();
        // playSequentially starts each animator when the one before it ends: the gift at 0 ms, the
        // reveal at 1000 ms and the rotation from 1500 ms. The last one never ends, so the set
        // does not finish by itself.
        this.animatorSet.playSequentially(giftAnimator, valueAnimatior, rotationAnimator);
    }

    @Override
    public void onStart() {
        super.onStart();
        // start() begins again from the first animator, so the gift step replays each time the
        // screen becomes visible.
        this.animatorSet.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here stops the endless rotation while the screen is not visible.
        this.animatorSet.cancel();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Zero for both resource ids requests no enter or exit animation for the pending
        // transition.
        this.overridePendingTransition(0, 0);
        // This check runs for each motion event that reaches the activity, whether it is a down, a
        // move or an up.
        if (this.canFinish) {
            this.finish();
        } else {
            // RewardGroupEmitter receives the activity and is subscribed on the io scheduler. The
            // observer is called back on the main thread, where views may be touched.
            Completable.create(new RewardGroupEmitter(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ModuleEventRewardObserver(this));
        }
        // Returning true consumes the event in both branches.
        return true;
    }

    /**
     * The Kotlin checks throw on a null context, moduleId, subtitle or groupName. diamondCount is
     * a primitive and is passed through unchecked.
     */
    public static final Intent newIntent(Context context, String moduleId, String subtitle, int diamondCount, String groupName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION, so the screen opens without a transition.
        // For example, an empty subtitle passed here makes onCreate hide the subtitle view.
        Intent intent = (new Intent(context, ModuleEventFinishActivity.class)).putExtra("extra_module_theme_id", moduleId).putExtra("extra_subtitle", subtitle).putExtra("extra_diamond_count", diamondCount).putExtra("extra_group_name", groupName).addFlags(65536);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, ModuleEv\u2026AG_ACTIVITY_NO_ANIMATION)");
        return intent;
    }

}
