/*
 * Dialog fragment that promotes an unlimited-hints purchase. onCreate makes the host window full
 * screen, logs an analytics event and sets up the in-app purchase repository. onCreateView
 * inflates a title-less layout on a transparent background. onViewCreated binds the close and
 * purchase buttons to PromotionClickListener modes 0 and 1, strikes through the original price and
 * records that the dialog was shown. It then fetches activity-scoped view models and subscribes to
 * billing live data. onDestroy detaches the reward observer and needs mBillingViewModel to have
 * been set by then.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import kotlin.jvm.internal.Intrinsics;

public final class UnlimitedHintsPromotionDialog extends BaseDialogFragment {

    public static final UnlimitedHintsPromotionDialog instance = null;
    /**
     * Simple class name, assigned once in the static initializer at the end of the class.
     */
    public static final String TAG;
    public AppCompatImageView closeButton;
    public View purchaseButton;
    public AppCompatTextView priceText;
    public AppCompatTextView originalPriceText;
    /**
     * Assigned in onViewCreated; onDestroy, the observer path and the click listener all throw an
     * uninitialized-property exception if it is read before then.
     */
    public BillingViewModel mBillingViewModel;
    public HintRewardViewModel hintRewardViewModel;
    /**
     * Set to true in onViewCreated just before the view models are obtained; the click listener's
     * purchase path runs only while this is false.
     */
    public boolean purchaseStarted;
    /**
     * Kept in a field so onDestroy can remove the same instance it registered. Null values are
     * ignored, true updates the hint view model and closes the dialog, and false only updates.
     */
    public final Observer<Boolean> rewardObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean unlimited) {
            if (unlimited != null) {
                HintRewardViewModel viewModel = UnlimitedHintsPromotionDialog.this.hintRewardViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hintRewardViewModel");
                    throw null;
                }
                viewModel.setUnlimitedHint(unlimited.booleanValue());
                if (unlimited) {
                    UnlimitedHintsPromotionDialog.this.dismissAllowingStateLoss();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        Window window;
        super.onCreate(bundle);
        Activity activity = getActivity();
        // Full screen
        if (activity != null && (window = activity.getWindow()) != null) {
            // The same value is passed as flag and mask, so only that window bit changes and the
            // other window flags stay as they were.
            window.setFlags(1024, 1024);
        }

        AnalyticsReporter.Companion.logEvent$default(
                AnalyticsReporter.Companion,
                "UnlimitedHint_Window_onCreate",
                null,
                2
        );

        // Uses the application context to obtain the repository, but hands the activity itself to
        // setupHwIap.
        Activity activity_1 = getActivity();
        if (activity_1 != null) {
            IABRepository.Companion companion = IABRepository.Companion;
            Intrinsics.checkNotNullExpressionValue(activity_1, "this");
            Context context = activity_1.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "this.applicationContext");
            companion.getInstance(context).setupHwIap(activity_1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Window window;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // attachToRoot is false because the fragment attaches the returned view itself; attaching
        // here would add it twice.
        View inflate = layoutInflater.inflate(R.layout.dialog_unlimited_promotion, viewGroup, false);
        Dialog dialog = getDialog();
        // Window.requestFeature only works before content is set on the window, which is why the
        // title is dropped here while the view is still only being created. The transparent
        // background lets the inflated layout define the visible shape.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return inflate;
    }

    @Override
    public void onPromotionReady() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Throws if onViewCreated never reached the view-model setup, for example when the
        // activity was null.
        BillingViewModel billingViewModel = this.mBillingViewModel;
        if (billingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
            throw null;
        }

        billingViewModel.unlimitedHintLiveData.removeObserver(this.rewardObserver);
    }

    @Override
    public void onViewCreated(final View rootView, Bundle bundle) {
        Intrinsics.checkNotNullParameter(rootView, "view");
        super.onViewCreated(rootView, bundle);

        FragmentActivity activity = getActivity();
        // Without an attached activity nothing is bound, no preference is written and no view
        // models are fetched.
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity?: return");
            View findViewById = rootView.findViewById(R.id.iv_close);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_close)");
            closeButton = (AppCompatImageView) findViewById;
            closeButton.setOnClickListener(new PromotionClickListener(0, this));
            View findViewById2 = rootView.findViewById(R.id.cl_button);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.cl_button)");
            purchaseButton = findViewById2;
            purchaseButton.setOnClickListener(new PromotionClickListener(1, this));
            View findViewById3 = rootView.findViewById(R.id.tv_price);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tv_price)");
            priceText = (AppCompatTextView) findViewById3;
            View findViewById4 = rootView.findViewById(R.id.tv_original_price);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tv_original_price)");
            originalPriceText = (AppCompatTextView) findViewById4;
            TextPaint paint = originalPriceText.getPaint();
            Intrinsics.checkNotNullExpressionValue(paint, "tvOriginPrice.paint");
            // Strike through the original price
            paint.setFlags(paint.getFlags() | 16);
            // Persists that this promotion has been displayed, under the key
            // "prefUnlimitedHintsPromotionDialogShown".
            MiscPrefs.INSTANCE.putBoolean2(activity, "prefUnlimitedHintsPromotionDialogShown", true);
            FragmentActivity activity_1 = getActivity();
            if (activity_1 != null) {
                Intrinsics.checkNotNullExpressionValue(activity_1, "activity ?: return");
                this.purchaseStarted = true;
                Application application = activity_1.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "activity.application");

                CardViewModelFactory viewModelFactory = new CardViewModelFactory(application);
                // HintRewardViewModel is built through a factory that receives the Application.
                // Because the provider is scoped to the activity, other fragments of that activity
                // get the same instance.
                ViewModel gar = new ViewModelProvider(activity_1, viewModelFactory).get(HintRewardViewModel.class);
                Intrinsics.checkNotNullExpressionValue(gar, "ViewModelProvider(activi…ardViewModel::class.java)");
                hintRewardViewModel = (HintRewardViewModel) gar;
                // BillingViewModel uses the default factory, but it is scoped to the activity in
                // the same way as HintRewardViewModel.
                ViewModel viewModel = new ViewModelProvider(activity_1).get(BillingViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(activi…ingViewModel::class.java]");
                BillingViewModel billingViewModel = (BillingViewModel) viewModel;

                this.mBillingViewModel = billingViewModel;
                // The fragment itself is the lifecycle owner, so updates arrive only while the
                // dialog is at least started.
                billingViewModel.unlimitedHintLiveData.observe(this, this.rewardObserver);
                BillingViewModel billingViewModel_1 = this.mBillingViewModel;
                if (billingViewModel_1 != null) {
                    // The SKU details observer is given this dialog, so it can reach the dialog's
                    // fields when details arrive.
                    billingViewModel_1.inAppDetailsLiveData.observe(this, new SkuDetailsObserver<>(this));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
                    throw null;
                }
            }
            // Runs after the preference write above, for both outcomes of the inner activity
            // check.
            CloudSaveManager.INSTANCE.syncType(activity, "type_shared_preference");
        }

    }

    static {
        String obj = UnlimitedHintsPromotionDialog.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(obj, "UnlimitedHintsPromotionD\u2026nt::class.java.simpleName");
        TAG = obj;
    }
}
