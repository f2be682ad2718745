/*
 * Non-cancelable dialog that asks the user to apply a skin or, when applying is not allowed, shows
 * it as locked. Factory.newInstance stores two flags in the arguments, and onViewCreated reads
 * them, wires the close and confirm buttons and sets the title, button text and description
 * visibility. The confirm button reports the outcome through the public callback field and then
 * dismisses the dialog; the close button dismisses without calling back. onCreate adjusts the host
 * activity's window and onCreateView adjusts the dialog's own window.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApplySkinDialogFragment extends BaseDialogFragment {
    /**
     * Shared factory; its DefaultConstructorMarker argument is ignored, so null is passed.
     */
    public static final Factory factory = new Factory(null);
    public AppCompatImageView closeButton;
    public AppCompatTextView confirmButton;
    public AppCompatTextView titleView;
    public AppCompatTextView descriptionView;
    /**
     * Stays null unless a caller assigns it; both confirm paths check for null and dismiss either
     * way.
     */
    public ApplyCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup root, @Nullable Bundle savedState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_apply_skin, root, false);

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The no-title feature has to be requested before the dialog's content is set,
                // which happens after onCreateView returns.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                // A transparent window background lets the inflated layout's own shape show
                // instead of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        boolean canApply;
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Missing arguments fall back to false, so the dialog shows its locked state.
            canApply = bundle.getBoolean("extra_can_apply", false);
        } else {
            canApply = false;
        }

        boolean hideDescription;
        Bundle dailyArgs = this.getArguments();
        if (dailyArgs != null) {
            // Also false by default; it only matters when canApply is true, because the locked
            // branch hides the description anyway.
            hideDescription = dailyArgs.getBoolean("extra_hide_description", false);
        } else {
            hideDescription = false;
        }


        // find close button
        View ivClose = view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(ivClose, "view.findViewById(R.id.iv_close)");
        AppCompatImageView closeView = (AppCompatImageView) ivClose;
        this.closeButton = closeView;
        if (closeView != null) {
            // Closing dismisses without telling the callback, so callers get neither onApply nor
            // onCancel in that case.
            closeView.setOnClickListener((View.OnClickListener) (View v) -> {
                dismissAllowingStateLoss();
            });
            // find action button
            View tvButton = view.findViewById(R.id.tv_button);
            Intrinsics.checkNotNullExpressionValue(tvButton, "view.findViewById(R.id.tv_button)");
            AppCompatTextView actionButton = (AppCompatTextView) tvButton;
            this.confirmButton = actionButton;
            if (actionButton != null) {
                actionButton.setOnClickListener(v -> {
                    if (canApply) {
                        ApplyCallback applyCallback = callback;
                        if (applyCallback != null) {
                            // The skin id passed here is always 1.
                            applyCallback.onApply(1);
                        }
                        // dismissAllowingStateLoss avoids the exception a plain dismiss throws
                        // once the activity has saved its state.
                        dismissAllowingStateLoss();
                    } else {
                        ApplyCallback applyCallback = callback;
                        if (applyCallback != null) {
                            applyCallback.onCancel();
                        }
                        dismissAllowingStateLoss();
                    }
                });
                //find title
                View tvTitle = view.findViewById(R.id.tv_title);
                Intrinsics.checkNotNullExpressionValue(tvTitle, "view.findViewById(R.id.tv_title)");
                titleView = (AppCompatTextView) tvTitle;
                //find description
                View tvDescription = view.findViewById(R.id.tv_description);
                Intrinsics.checkNotNullExpressionValue(tvDescription, "view.findViewById(R.id.tv_description)");
                descriptionView = (AppCompatTextView) tvDescription;

                // For example, newInstance(true, true) shows the apply title and button with the
                // description invisible, and a tap calls onApply(1). newInstance(false, x) shows
                // the locked title and the get text, and a tap calls onCancel.
                if (canApply) {
                    this.confirmButton.setText(getString(R.string.apply_skin_apply));

                    this.titleView.setText(getString(R.string.apply_skin_title));
                    // INVISIBLE rather than GONE keeps the description's space, so the layout does
                    // not shift between states.
                    descriptionView.setVisibility(hideDescription ? View.INVISIBLE :
                            View.VISIBLE);
                } else {
                    this.confirmButton.setText(getString(R.string.apply_skin_get));

                    this.titleView.setText(getString(R.string.apply_skin_locked_title));
                    descriptionView.setVisibility(View.INVISIBLE);
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvButton");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ivCancel");
        throw null;
    }

    public static final class Factory {

        /**
         * Both flags go into the arguments bundle so they survive the system recreating the
         * fragment.
         */
        public final ApplySkinDialogFragment newInstance(boolean canApply, boolean hideDescription) {
            ApplySkinDialogFragment fragment = new ApplySkinDialogFragment();
            // Back presses and outside taps do not dismiss the dialog; it closes through its
            // buttons or an explicit dismiss.
            fragment.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_can_apply", canApply);
            bundle.putBoolean("extra_hide_description", hideDescription);
            fragment.setArguments(bundle);

            return fragment;
        }

        public Factory(DefaultConstructorMarker marker) {
        }
    }


    @Override
    public void onSetup() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * onApply receives a skin id; onCancel is called when the confirm button is tapped while
     * applying is not allowed.
     */
    public interface ApplyCallback {

        void onCancel();

        void onApply(int skinId);
    }

    static {
        Class<?> dialogClass = ApplySkinDialogFragment.class;
        String simpleName = dialogClass.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "ApplySkinDialogFragment::class.java.simpleName");
    }
}
