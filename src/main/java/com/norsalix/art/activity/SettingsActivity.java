/*
 * Builds the settings screen and keeps each option row in step with a value stored through
 * MiscPrefs. onCreate binds every row view, hides rows ruled out by build flags, device memory or
 * billing state, and then calls one update method per row. Each update method reads its
 * preference, sets the view to match, and installs a listener that writes the new value back and
 * logs a "Settings_onClick" event whose "btn_text" names the row. A SharedPreferences listener,
 * registered at the end of onCreate and removed in onDestroy, reruns the matching update method
 * when any of six watched keys changes, so values written by the highlight and animation dialogs
 * show up at once. onResume decides on each return whether the log-out row is shown.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.norsalix.art.R;
import com.norsalix.art.PaintingApplication;
import com.umeng.pro.SkinSettingsClickListener;
import com.umeng.pro.SettingsLogOutClickListener;
import com.umeng.pro.AppActivity;
import com.umeng.pro.BaseFragment;
import kotlin.NoWhenBranchMatchedException;
import com.umeng.pro.AppState;
import com.umeng.pro.MiscPrefs;
import com.umeng.pro.AppBuildConfig;
import com.umeng.pro.GamesSaveManager;
import com.umeng.pro.ThemeConfig;
import com.umeng.pro.AnimEffectSettingsFragment;
import com.umeng.pro.BillingViewModel;
import com.umeng.pro.SettingsClickListener;
import com.umeng.pro.HighlightAreaFragment;
import com.umeng.pro.CloudSaveManager;
import com.umeng.pro.AnalyticsReporter;

/**
 * The view fields below are looked up once in onCreate, and many uses null-check them so a row
 * missing from the layout is skipped rather than crashing.
 */
public final class SettingsActivity extends AppActivity {

    public int developerTapCount;
    /**
     * Scoped to this activity by ViewModelProvider and read once in onCreate to choose between the
     * remove-ads click handler and the premium badge.
     */
    public BillingViewModel billingViewModel;
    public AppCompatImageView backButton;
    public Toolbar toolbar;
    public AppCompatTextView skinButton;
    public AppCompatImageView skinImage;
    public AppCompatTextView highlightAreaText;
    public AppCompatImageView highlightAreaImage;
    /**
     * Label of the vibration row, looked up from tv_vibration; only the theme branch of onCreate
     * touches it, to swap its icon.
     */
    public AppCompatTextView firstOptionText;
    public SwitchCompat vibrationSwitch;
    public AppCompatTextView doubleHintsText;
    public SwitchCompat doubleHintsSwitch;
    public AppCompatTextView starsText;
    public SwitchCompat starsSwitch;
    /**
     * Label of the orientation row; onCreate sets it and hiddenSwitch to GONE whenever they exist.
     */
    public AppCompatTextView hiddenText;
    public SwitchCompat hiddenSwitch;
    /**
     * Label of the show-complete row, looked up from tv_show_complete; only its themed icon is set
     * here.
     */
    public AppCompatTextView thirdOptionText;
    public SwitchCompat completeInLibrarySwitch;
    public AppCompatTextView animEffectText;
    public LottieAnimationView animEffectView;
    /**
     * Makes "SettingsPaintAnimEffect_onCreate" log once per activity instance, even though
     * updateAnimEffect runs again each time preferenceListener sees "prefAnimEffectThumbnail"
     * change.
     */
    public boolean animEffectLogged;
    public AppCompatTextView removeAdsText;
    public AppCompatImageView premiumBadge;
    public View dividerView;
    public AppCompatTextView rateUsText;
    public AppCompatTextView contactUsText;
    public AppCompatTextView privacyPolicyText;
    public AppCompatTextView termsOfServiceText;
    public AppCompatTextView logOutText;
    public AppCompatTextView versionText;
    public static final SettingsActivity sInstance = null;
    public static String privacyPolicyUrl = "http://studio.example/paint_color_new_privacy.html";
    public static String termsOfServiceUrl = "http://studio.example/paint_color_terms.html";

    public static final int DEVELOPER_TAP_THRESHOLD = 10;

    /**
     * Returns the fixed label "Settings" whatever activity is passed; the switch listeners call it
     * before they log.
     */
    public static final String getScreenName(SettingsActivity activity) {
        return "Settings";
    }

    @Override
    public void finish() {
        // RESULT_OK is set on every path that goes through finish(), whether from the back image,
        // the toolbar arrow or elsewhere, so a caller waiting for a result always sees success.
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * The switch is checked before the listener is installed, so the first setChecked cannot write
     * the preference or log a click. When preferenceListener reruns this after a toggle, the
     * switch already holds the stored value, and setChecked does not notify the old listener
     * again.
     */
    public final void updateVibration() {

        MiscPrefs prefs = MiscPrefs.INSTANCE;

        Context context = this;
        // Defaults to false when the key has never been written.
        boolean vibrationOn = prefs.getBoolean(context, "prefFinishedVibration", false);
        if (vibrationSwitch != null) {
            vibrationSwitch.setChecked(vibrationOn);
        }
        if (vibrationSwitch != null) {
            vibrationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    MiscPrefs prefs = MiscPrefs.INSTANCE;
                    SettingsActivity context = SettingsActivity.this;
                    // The value is stored first. preferenceListener maps "prefFinishedVibration"
                    // back to updateVibration, which resyncs the switch from the stored value and
                    // rebinds this listener.
                    prefs.putBoolean(context, "prefFinishedVibration", isChecked);
                    AnalyticsReporter.Companion tracker = AnalyticsReporter.Companion;
                    getScreenName(SettingsActivity.this);
                    Bundle bundle = new Bundle();
                    String value = "vibration";
                    bundle.putString("btn_text", value);
                    // The "btn_text" value "vibration" tells this toggle apart from the "gift",
                    // "stars" and "show_complete" rows, which log the same event name.
                    tracker.logEvent("Settings_onClick", bundle);
                }
            });
        }
    }

    /**
     * The order here matters: the view model and every view field are set before any update method
     * reads them, and the preference listener is registered last, once each row has its starting
     * state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProvider hands back the same BillingViewModel for this activity across
        // configuration changes, so purchase state is not fetched again on every rotation.
        ViewModel model = new ViewModelProvider(this).get(BillingViewModel.class);
        this.billingViewModel = (BillingViewModel) model;
        // setContentView must run before the findViewById calls below, or each lookup returns
        // null.
        setContentView(R.layout.activity_settings);
        this.backButton = this.findViewById(R.id.iv_back);
        this.toolbar = this.findViewById(R.id.toolbar);
        this.skinButton = this.findViewById(R.id.tv_skin);
        this.skinImage = this.findViewById(R.id.iv_skin);
        this.highlightAreaText = this.findViewById(R.id.tv_highlight_area);
        this.highlightAreaImage = this.findViewById(R.id.iv_highlight_area);
        this.firstOptionText = this.findViewById(R.id.tv_vibration);
        this.vibrationSwitch = this.findViewById(R.id.vibration_switch);
        this.doubleHintsText = this.findViewById(R.id.tv_double_hints);
        this.doubleHintsSwitch = this.findViewById(R.id.switch_double_hints);
        this.starsText = this.findViewById(R.id.tv_stars);
        this.starsSwitch = this.findViewById(R.id.switch_stars);
        this.hiddenText = this.findViewById(R.id.tv_orientation);
        this.hiddenSwitch = this.findViewById(R.id.switch_orientation);
        this.thirdOptionText = this.findViewById(R.id.tv_show_complete);
        this.completeInLibrarySwitch = this.findViewById(R.id.switch_complete_in_library);
        this.animEffectText = this.findViewById(R.id.tv_effect);
        this.animEffectView = this.findViewById(R.id.lav_effect);
        this.removeAdsText = this.findViewById(R.id.tv_remove_ads);
        this.premiumBadge = this.findViewById(R.id.iv_premium_badge);
        this.dividerView = this.findViewById(R.id.settings_divider);
        // These six rows are cast through View and later used without null checks, so the layout
        // has to contain all of them.
        View view = this.findViewById(R.id.tv_rate_us);
        this.rateUsText = (AppCompatTextView) view;
        view = this.findViewById(R.id.tv_contact_us);
        this.contactUsText = (AppCompatTextView) view;
        view = this.findViewById(R.id.tv_privacy_policy);
        this.privacyPolicyText = (AppCompatTextView) view;
        view = this.findViewById(R.id.tv_terms_of_service);
        this.termsOfServiceText = (AppCompatTextView) view;
        view = this.findViewById(R.id.tv_log_out);
        this.logOutText = (AppCompatTextView) view;
        view = this.findViewById(R.id.tv_version);
        this.versionText = (AppCompatTextView) view;

        TextView textView;

        ImageView backView = this.backButton;

        if (backView != null) {
            // The back image and the toolbar arrow both use SettingsClickListener and differ only
            // in the int code (1 and 0). Codes 2 to 7 below pick the other rows.
            backView.setOnClickListener(new SettingsClickListener(1, this));
        }

        Toolbar toolbarView = this.toolbar;
        if (toolbarView != null) {
            // setSupportActionBar has to come before getSupportActionBar below, so the action bar
            // set up next belongs to this toolbar.
            this.setSupportActionBar(toolbarView);
            toolbarView.setNavigationOnClickListener(new SettingsClickListener(0, this));
        }

        ActionBar actionBar = this.getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_settings_back);
            // The built-in title is turned off; the screen shows its own tv_settings_title view,
            // which the theme branch recolours.
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // The skin row is shown only when AppBuildConfig.enableSkin is set. Otherwise it keeps whatever visibility the
        // layout gives it.
        if (AppBuildConfig.enableSkin) {
            textView = this.skinButton;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }

            textView = this.skinButton;
            if (textView != null) {
                textView.setOnClickListener(new SkinSettingsClickListener(this));
            }

            ImageView skinView = this.skinImage;
            if (skinView != null) {
                skinView.setVisibility(View.VISIBLE);
            }

            // The skin preference is read and reset through the application context.
            Context appContext = this.getApplicationContext();
            MiscPrefs prefs = MiscPrefs.INSTANCE;
            Context context = appContext;
            int skinIndex = prefs.getInt(context, "prefSkin", 0);

            // Only 0 (default) and 1 (Halloween) choose a preview. A stored 5, for example, falls
            // to the default branch, which writes 0 back but sets no image, so the preview keeps
            // its layout drawable until onCreate runs again.
            switch (skinIndex) {
                case 0:
                    skinView = this.skinImage;
                    if (skinView != null) {
                        skinView.setImageResource(R.drawable.img_settings_skin_default);
                    }
                    break;
                case 1:
                    skinView = this.skinImage;
                    if (skinView != null) {
                        skinView.setImageResource(R.drawable.img_settings_skin_halloween);
                    }
                    break;
                default:
                    MiscPrefs.INSTANCE.putInt(appContext, "prefSkin", 0);
            }
        }

        // Each call both shows the current preference and installs the row's listener;
        // preferenceListener later reruns the same methods.
        this.updateHighlightPattern();
        this.updateVibration();
        this.updateDoubleHints();
        this.updateStarsAnimation();

        // The orientation row is always hidden here; the theme branch still tints its switch,
        // though the row is not visible.
        CompoundButton hiddenView = this.hiddenSwitch;
        if (hiddenView != null) {
            hiddenView.setVisibility(View.GONE);
        }

        textView = this.hiddenText;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }

        this.updateShowCompleteInLibrary();

        // On a low-memory device the Lottie preview is never loaded in onCreate: its label and
        // view are hidden and updateAnimEffect is skipped, so the one-time animation event is not
        // logged from here.
        if (!PaintingApplication.isLowMemoryDevice) {
            this.updateAnimEffect();
        } else {
            textView = this.animEffectText;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }

            LottieAnimationView animView = this.animEffectView;
            if (animView != null) {
                animView.setVisibility(View.GONE);
            }
        }

        // AppBuildConfig.disableIAB is auto-unboxed, so it must be non-null or this throws a NullPointerException. It
        // only hides the row; it does not remove the click handler set below.
        Boolean disableIab = AppBuildConfig.disableIAB;
        if (disableIab) {
            textView = this.removeAdsText;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }

        // Purchase state is read once: an unpurchased user gets click code 2 on remove-ads, and a
        // purchaser gets the badge and no handler. A purchase made while this screen stays open
        // shows only after onCreate runs again.
        boolean isPurchased = this.billingViewModel.isRemoveAdPurchased();
        if (!isPurchased) {
            textView = this.removeAdsText;
            if (textView != null) {
                textView.setOnClickListener(new SettingsClickListener(2, this));
            }
        } else {
            ImageView badgeView = this.premiumBadge;
            if (badgeView != null) {
                badgeView.setVisibility(View.VISIBLE);
            }
        }

        textView = this.rateUsText;
        // Codes 3 to 7 send rate us, contact us, privacy policy, terms of service and version taps
        // through SettingsClickListener; log-out has a listener class of its own.
        textView.setOnClickListener(new SettingsClickListener(3, this));
        textView = this.contactUsText;
        textView.setOnClickListener(new SettingsClickListener(4, this));
        textView = this.privacyPolicyText;
        textView.setOnClickListener(new SettingsClickListener(5, this));
        textView = this.termsOfServiceText;
        textView.setOnClickListener(new SettingsClickListener(6, this));
        textView = this.versionText;
        textView.setOnClickListener(new SettingsClickListener(7, this));
        textView = this.logOutText;
        textView.setOnClickListener(new SettingsLogOutClickListener(this));

        // getPackageInfo can throw if the package name cannot be found; any exception hides the
        // version row instead of leaving a partial label.
        try {
            textView = this.versionText;
            textView.setText("v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            textView = this.versionText;
            textView.setVisibility(View.GONE);
        }

        // Each resource id passes through ThemeConfig.resolve, and the id that it returns is the one
        // applied. This overrides the up indicator set earlier on the action bar.
        if (ThemeConfig.themeEnabled) {
            ((ScrollView) this.findViewById(R.id.scroll_view)).setBackgroundResource(ThemeConfig.INSTANCE.resolve(R.drawable.bg_settings_toolbar));
            ((TextView) this.findViewById(R.id.tv_settings_title)).setTextColor(ContextCompat.getColor(this.getApplicationContext(), ThemeConfig.INSTANCE.resolve(R.color.settings_title_text)));
            ActionBar themedActionBar = this.getSupportActionBar();

            if (themedActionBar != null) {
                themedActionBar.setHomeAsUpIndicator(ThemeConfig.INSTANCE.resolve(R.drawable.ic_settings_back));
            }

            textView = this.versionText;
            textView.setTextColor(ContextCompat.getColor(this.getApplicationContext(), ThemeConfig.INSTANCE.resolve(R.color.settings_title_text)));

            textView = this.skinButton;
            if (textView != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(ThemeConfig.INSTANCE.resolve(R.drawable.icon_settings_skin), 0, 0, 0);
            }

            textView = this.highlightAreaText;
            if (textView != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(ThemeConfig.INSTANCE.resolve(R.drawable.icon_settings_highlight_areas), 0, 0, 0);
            }

            textView = this.animEffectText;
            if (textView != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(ThemeConfig.INSTANCE.resolve(R.drawable.icon_settings_effect), 0, 0, 0);
            }

            textView = this.firstOptionText;
            if (textView != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(ThemeConfig.INSTANCE.resolve(R.drawable.icon_settings_vibration), 0, 0, 0);
            }

            textView = this.doubleHintsText;
            if (textView != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(ThemeConfig.INSTANCE.resolve(R.drawable.icon_settings_gift), 0, 0, 0);
            }

            textView = this.thirdOptionText;
            if (textView != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(ThemeConfig.INSTANCE.resolve(R.drawable.icon_settings_show_complete), 0, 0, 0);
            }

            textView = this.rateUsText;
            textView.setCompoundDrawablesWithIntrinsicBounds(ThemeConfig.INSTANCE.resolve(R.drawable.icon_settings_rate_us), 0, 0, 0);
            textView = this.contactUsText;
            textView.setCompoundDrawablesWithIntrinsicBounds(ThemeConfig.INSTANCE.resolve(R.drawable.icon_settings_contact_us), 0, 0, 0);
            textView = this.privacyPolicyText;
            textView.setCompoundDrawablesWithIntrinsicBounds(ThemeConfig.INSTANCE.resolve(R.drawable.icon_settings_private_policy), 0, 0, 0);
            textView = this.termsOfServiceText;
            textView.setCompoundDrawablesWithIntrinsicBounds(ThemeConfig.INSTANCE.resolve(R.drawable.icon_settings_terms_of_service), 0, 0, 0);

            // Both colour lists are built once and shared by the four switches below, so every
            // switch gets the same resolved track and thumb colours.
            ColorStateList trackColors = this.getResources().getColorStateList(ThemeConfig.INSTANCE.resolve(R.color.settings_switch_track));
            ColorStateList thumbColors = this.getResources().getColorStateList(ThemeConfig.INSTANCE.resolve(R.color.settings_switch_thumb));

            SwitchCompat switchView = this.vibrationSwitch;
            if (switchView != null) {
                switchView.setTrackTintList(trackColors);
            }

            switchView = this.vibrationSwitch;
            if (switchView != null) {
                switchView.setThumbTintList(thumbColors);
            }

            switchView = this.doubleHintsSwitch;
            if (switchView != null) {
                switchView.setTrackTintList(trackColors);
            }

            switchView = this.doubleHintsSwitch;
            if (switchView != null) {
                switchView.setThumbTintList(thumbColors);
            }

            switchView = this.hiddenSwitch;
            if (switchView != null) {
                switchView.setTrackTintList(trackColors);
            }

            switchView = this.hiddenSwitch;
            if (switchView != null) {
                switchView.setThumbTintList(thumbColors);
            }

            switchView = this.completeInLibrarySwitch;
            if (switchView != null) {
                switchView.setTrackTintList(trackColors);
            }

            switchView = this.completeInLibrarySwitch;
            if (switchView != null) {
                switchView.setThumbTintList(thumbColors);
            }
        }

        MiscPrefs prefs = MiscPrefs.INSTANCE;
        SettingsActivity context = this;
        // The listener is a field, so the same object is passed here and to unregisterListener in
        // onDestroy. Registering last keeps the setup writes above, such as a reset skin index,
        // from calling back into update methods.
        prefs.registerListener(context, this.preferenceListener);
        // static call made through a typed null reference
        AnalyticsReporter.Companion tracker = null;
        // Logged with no extra bundle on every creation, including each time the activity is
        // rebuilt.
        AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "Settings_onCreate", null, 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed with the same field reference that was registered, so after destruction no
        // preference change calls back into this activity's views.
        MiscPrefs.INSTANCE.unregisterListener(this, this.preferenceListener);
    }

    /**
     * Run on every resume rather than once in onCreate, so a change in log-in state or drive
     * permission made while the screen was paused shows when it comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean hidden = false;
        boolean loggedIn = false;
        TextView logOutView = this.logOutText;
        // The && short-circuits: hasDrivePermission is not called when cloud log-in is disabled.
        // Only when both are true is the row shown.
        if (CloudSaveManager.INSTANCE.isLogInEnabled() && GamesSaveManager.instance.hasDrivePermission(this)) {
            loggedIn = true;
        }

        if (!loggedIn) {
            hidden = true;
        }

        // Either failed check hides the row with GONE, so it takes no space; logOutText is used
        // without a null check, so the layout must contain tv_log_out.
        logOutView.setVisibility(!hidden ? View.VISIBLE : View.GONE);
    }

    public static final Intent createIntent(Context context) {
        // An explicit intent aimed at this activity; the caller starts it, for a result if it
        // wants finish's RESULT_OK.
        return new Intent(context, SettingsActivity.class);
    }

    /**
     * Sets up the animation row: the click opens the AnimEffectSettingsFragment dialog, and the preview shows one of two
     * animation files chosen by "prefAnimEffectThumbnail" (default AppBuildConfig.paintAnimEffect, which must be non-null).
     * This is rerun by the preference listener when that key changes.
     */
    public final void updateAnimEffect() {
        if (this.animEffectText != null) {
            this.animEffectText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    AnimEffectSettingsFragment fragment = new AnimEffectSettingsFragment();
                    // With setCancelable(false) a back press or outside touch does not close the
                    // dialog; its close result goes to the shared dialogListener.
                    fragment.setCancelable(false);
                    SettingsActivity localActivity = SettingsActivity.this;
                    fragment.listener = localActivity.dialogListener;
                    FragmentManager fm = localActivity.getSupportFragmentManager();
                    // The tag "settings_dialog" is also used by the highlight-area dialog.
                    fragment.show(fm, "settings_dialog");
                }
            });
        }

        // Folder that Lottie loads the animation's image assets from, read from a string resource
        // rather than fixed in code.
        String assetsFolder = this.getResources().getString(R.string.settings_anim_effect_images);
        MiscPrefs prefs = MiscPrefs.INSTANCE;
        Context context = this;
        Boolean defaultEffect = AppBuildConfig.paintAnimEffect;
        // The build default applies only while the key is absent; a stored false picks the off
        // animation even when paintAnimEffect is true.
        boolean effectOn = prefs.getBoolean(context, "prefAnimEffectThumbnail", defaultEffect.booleanValue());
        String animationFile;
        if (!effectOn) {
            animationFile = this.getResources().getString(R.string.settings_anim_effect_off);
        } else {
            if (effectOn) {
                animationFile = this.getResources().getString(R.string.settings_anim_effect_on);
            } else {
                // unreachable: both boolean values are handled above
                throw new NoWhenBranchMatchedException();
            }
        }

        LottieAnimationView animView = this.animEffectView;
        if (animView != null) {
            animView.setAnimation(animationFile);
            animView.setImageAssetsFolder(assetsFolder);
            // playAnimation starts the newly set file each time this method runs, so a changed
            // preference restarts the preview.
            animView.playAnimation();
        }

        if (!this.animEffectLogged) {
            this.animEffectLogged = true;
            // static call made through a typed null reference
            AnalyticsReporter.Companion tracker = null;
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "SettingsPaintAnimEffect_onCreate", null, 2);
        }

    }

    /**
     * Shows and binds the double-hints row only when AppBuildConfig.doubleHints is set (it must be non-null); otherwise
     * both views are hidden. The stored default is true.
     */
    public final void updateDoubleHints() {
        Boolean doubleHints = AppBuildConfig.doubleHints;
        if (doubleHints) {
            CompoundButton switchView = this.doubleHintsSwitch;
            if (switchView != null) {
                switchView.setVisibility(View.VISIBLE);
            }

            TextView textView = this.doubleHintsText;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }

            MiscPrefs prefs = MiscPrefs.INSTANCE;
            Context context = this;
            // Defaults to true, so the switch is on until the user turns it off.
            boolean displayHintsOn = prefs.getBoolean(context, "prefShowDoubleHints", true);

            SwitchCompat checkedSwitch = this.doubleHintsSwitch;
            if (checkedSwitch != null) {
                // As with vibration, the check happens before the listener is installed, so this
                // setChecked neither writes nor logs.
                checkedSwitch.setChecked(displayHintsOn);
            }

            CompoundButton listenedSwitch = this.doubleHintsSwitch;
            if (listenedSwitch != null) {
                listenedSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        MiscPrefs prefs = MiscPrefs.INSTANCE;
                        SettingsActivity context = SettingsActivity.this;
                        // preferenceListener maps "prefShowDoubleHints" back to updateDoubleHints,
                        // which reapplies the flag check and the stored value.
                        prefs.putBoolean(context, "prefShowDoubleHints", isChecked);
                        AnalyticsReporter.Companion tracker = AnalyticsReporter.Companion;
                        getScreenName(SettingsActivity.this);
                        Bundle bundle = new Bundle();
                        String value = "gift";
                        bundle.putString("btn_text", value);
                        // Logged under the label "gift", which matches the gift icon this row gets
                        // in the theme branch.
                        tracker.logEvent("Settings_onClick", bundle);
                    }
                });
            }
        } else {
            CompoundButton switchView = this.doubleHintsSwitch;
            if (switchView != null) {
                switchView.setVisibility(View.GONE);
            }

            TextView textView = this.doubleHintsText;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Binds the highlight-area row to its dialog and shows a preview for
     * "prefHighlightAreaPattern", which defaults to 3. Only 1, 3 and 4 are accepted; a stored 2,
     * for example, falls to the default branch and is rewritten as 3 without any image set.
     * preferenceListener maps this key back to this method, so once that write is reported the
     * blue grid preview is shown.
     */
    public final void updateHighlightPattern() {

        TextView highlightView = this.highlightAreaText;
        if (highlightView != null) {
            highlightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    HighlightAreaFragment fragment = new HighlightAreaFragment();
                    Bundle args = new Bundle();
                    args.putInt("show_gray", 0);
                    fragment.setArguments(args);
                    fragment.setCancelable(false);
                    SettingsActivity activity = SettingsActivity.this;
                    // Shares dialogListener with the animation dialog, so closing either with a
                    // true result leads to the same sync.
                    fragment.listener = activity.dialogListener;
                    FragmentManager fm = activity.getSupportFragmentManager();
                    fragment.show(fm, "settings_dialog");
                }
            });
        }

        MiscPrefs prefs = MiscPrefs.INSTANCE;
        Context context = this.getApplicationContext();

        int highlightAreaPattern = prefs.getInt(context, "prefHighlightAreaPattern", 3);

        // 1 shows the gray preview, 3 the blue grid and 4 the pink grid.
        switch (highlightAreaPattern) {
            case 1:
                AppCompatImageView patternImage = this.highlightAreaImage;
                if (patternImage != null) {
                    patternImage.setImageResource(R.drawable.icon_settings_highlight_area_gray);
                }
                break;
            case 3:
                patternImage = this.highlightAreaImage;
                if (patternImage != null) {
                    patternImage.setImageResource(R.drawable.icon_settings_highlight_area_grid_blue);
                }
                break;
            case 4:
                patternImage = this.highlightAreaImage;
                if (patternImage != null) {
                    patternImage.setImageResource(R.drawable.icon_settings_highlight_area_grid_pink);
                }
                break;
            default:
                MiscPrefs.INSTANCE.putInt(context, "prefHighlightAreaPattern", 3);
        }
    }

    /**
     * Unlike the double-hints and stars rows, this row is bound on every build, with no flag check
     * and no visibility change.
     */
    public final void updateShowCompleteInLibrary() {
        SwitchCompat switchView = this.completeInLibrarySwitch;
        if (switchView != null) {
            MiscPrefs prefs = MiscPrefs.INSTANCE;
            Context context = this;
            // Defaults to false, so completed items stay off until the user turns the switch on.
            boolean showCompleteInLibrary = prefs.getBoolean(context, "prefShowCompleteInLibrary", false);
            switchView.setChecked(showCompleteInLibrary);
        }

        CompoundButton listenedSwitch = this.completeInLibrarySwitch;
        if (listenedSwitch != null) {
            listenedSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    MiscPrefs prefs = MiscPrefs.INSTANCE;
                    SettingsActivity context = SettingsActivity.this;
                    prefs.putBoolean(context, "prefShowCompleteInLibrary", isChecked);
                    // Called after the new value is stored, so AppState.refreshTaskLists() runs with the updated
                    // preference in place.
                    AppState.refreshTaskLists();
                    AnalyticsReporter.Companion tracker = AnalyticsReporter.Companion;
                    getScreenName(SettingsActivity.this);
                    Bundle bundle = new Bundle();
                    String value = "show_complete";
                    bundle.putString("btn_text", value);
                    // Logged as "show_complete", after both the preference write and the task-list
                    // refresh.
                    tracker.logEvent("Settings_onClick", bundle);
                }
            });
        }

    }

    /**
     * Shows and binds the stars-animation row only when AppBuildConfig.enableTreasureChest is set (it must be non-null);
     * otherwise both views are hidden. The stored default is true.
     */
    public final void updateStarsAnimation() {
        Boolean treasureChest = AppBuildConfig.enableTreasureChest;
        if (treasureChest) {
            CompoundButton switchView = this.starsSwitch;
            if (switchView != null) {
                switchView.setVisibility(View.VISIBLE);
            }

            TextView textView = this.starsText;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }

            MiscPrefs prefs = MiscPrefs.INSTANCE;
            Context context = this;
            // Defaults to true when the key has never been written.
            boolean starAnimationOn = prefs.getBoolean(context, "prefShowStarsAnimation", true);
            SwitchCompat checkedSwitch = this.starsSwitch;

            if (checkedSwitch != null) {
                // As in the other rows, the state is set before the listener exists, so this does
                // not log a click.
                checkedSwitch.setChecked(starAnimationOn);
            }

            CompoundButton listenedSwitch = this.starsSwitch;
            if (listenedSwitch != null) {
                listenedSwitch.setOnCheckedChangeListener(new
                        CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                MiscPrefs prefs = MiscPrefs.INSTANCE;
                                SettingsActivity context = SettingsActivity.this;
                                // preferenceListener maps "prefShowStarsAnimation" back to
                                // updateStarsAnimation, which resyncs this switch.
                                prefs.putBoolean(context, "prefShowStarsAnimation", isChecked);
                                AnalyticsReporter.Companion tracker = AnalyticsReporter.Companion;
                                getScreenName(SettingsActivity.this);
                                Bundle bundle = new Bundle();
                                String value = "stars";
                                bundle.putString("btn_text", value);
                                // Logged as "stars"; the event name is the same one the other
                                // three switches use.
                                tracker.logEvent("Settings_onClick", bundle);
                            }
                        });
            }
        } else {
            CompoundButton switchView = this.starsSwitch;
            if (switchView != null) {
                switchView.setVisibility(View.GONE);
            }

            TextView textView = this.starsText;
            if (textView != null) {
                textView.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Static entry points called by preferenceListener; each one only reruns the matching update
     * method on the given activity, which must be non-null.
     */
    public static final void refreshAnimEffectThumbnail(SettingsActivity activity) {
        activity.updateAnimEffect();
    }

    public static final void onDoubleHintsChanged(SettingsActivity activity) {
        activity.updateDoubleHints();
    }

    public static final void onHighlightPatternChanged(SettingsActivity activity) {
        activity.updateHighlightPattern();
    }

    public static final void onShowCompleteChanged(SettingsActivity activity) {
        activity.updateShowCompleteInLibrary();
    }

    public static final void onStarsAnimationChanged(SettingsActivity activity) {
        activity.updateStarsAnimation();
    }

    public static final void onVibrationChanged(SettingsActivity activity) {
        activity.updateVibration();
    }

    /**
     * Shared by the anim effect and highlight area dialogs. Only a true result leads to the sync call, which gets
     * the "type_settings" argument.
     */
    public final BaseFragment.ChangeListener dialogListener = new BaseFragment.ChangeListener() {
        @Override
        public void onClosed(boolean state) {
            if (state) {
                // A false result skips the sync entirely; "type_settings" is the only activity
                // type passed from this screen.
                CloudSaveManager.INSTANCE.syncFromActivityType(SettingsActivity.this, "type_settings");
            }

        }
    };
    /**
     * Maps each of the six watched keys to its update method and ignores the rest. Android passes
     * a null key when the preferences are cleared on newer API levels; that case does nothing
     * here, so clearing does not refresh any row.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            if (key != null) {
                // The switch on hashCode only narrows to a case; the equals check that follows
                // decides, so a different key that lands on the same case does nothing.
                switch (key.hashCode()) {
                    case 452553115:
                        if (key.equals("prefShowDoubleHints")) {
                            SettingsActivity.onDoubleHintsChanged(SettingsActivity.this);
                        }
                        break;
                    case -1422216270:
                        if (key.equals("prefHighlightAreaPattern")) {
                            SettingsActivity.onHighlightPatternChanged(SettingsActivity.this);
                        }
                        break;
                    case -596559869:
                        if (key.equals("prefShowStarsAnimation")) {
                            SettingsActivity.onStarsAnimationChanged(SettingsActivity.this);
                        }
                        break;
                    case -1005350681:
                        if (key.equals("prefAnimEffectThumbnail")) {
                            SettingsActivity.refreshAnimEffectThumbnail(SettingsActivity.this);
                        }
                        break;
                    case 2134530749:
                        if (key.equals("prefShowCompleteInLibrary")) {
                            SettingsActivity.onShowCompleteChanged(SettingsActivity.this);
                        }
                        break;
                    case -715228579:
                        // The vibration key is the last case and needs no break, since nothing
                        // follows it in the switch.
                        if (key.equals("prefFinishedVibration")) {
                            SettingsActivity.onVibrationChanged(SettingsActivity.this);
                        }
                }
            }

        }
    };
}
