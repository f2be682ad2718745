/*
 * Dialog shown after a network failure, with a close icon and a try-again area. onViewCreated
 * wires both to DialogClickListener with codes 0 and 1, which call the listener's onCancel or
 * onTryAgain and log a Firebase event. The caller must assign listener for the buttons to do more
 * than log.
 */
package com.umeng.pro;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;

import com.norsalix.art.R;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorDialogFragment extends BaseDialogFragment {
    public static final NetworkErrorDialogFragment EMPTY = null;
    public AppCompatImageView cancelButton;
    public View tryAgainLayout;

    static {
        Intrinsics.checkNotNullExpressionValue(NetworkErrorDialogFragment.class.getSimpleName(), "NetworkErrorDialogFragment::class.java.simpleName");
    }

    /**
     * May stay null. DialogClickListener checks it before each call, so clicks without a listener
     * only log.
     */
    public Listener listener;

    public interface Listener {
        void onCancel();

        void onTryAgain();
    }

    @Override
    public void clearViewCache() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Passing the same value as flags and mask sets only that bit on the host
                // activity's window and leaves its other flags unchanged.
                window.setFlags(1024, 1024);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_network_error, viewGroup, false);
        Dialog dialog = getDialog();
        if (!(dialog == null || dialog.getWindow() == null)) {
            // Android requires requestFeature to be called before the dialog's content is set, so
            // it has to happen here in onCreateView.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // The transparent background removes the default dialog frame, so only the inflated
            // layout's own drawing shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.iv_cancel);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_cancel)");
        // The view under iv_cancel must be an AppCompatImageView, or this cast throws.
        AppCompatImageView appCompatImageView = (AppCompatImageView) findViewById;
        this.cancelButton = appCompatImageView;
        appCompatImageView.setOnClickListener(new DialogClickListener(0, this));
        View findViewById2 = view.findViewById(R.id.fl_try_again);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.fl_try_again)");
        this.tryAgainLayout = findViewById2;
        findViewById2.setOnClickListener(new DialogClickListener(1, this));
        // The event is logged with no bundle, once per view creation.
        AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "PaintingTaskActivity_LoadWindow_onCreate", null, 2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
