/*
 * Presents a two-button confirmation dialog fragment, wired through ClickListener: cancel only
 * dismisses, while OK calls the optional Listener and then dismisses. onCreate sets a flag on the
 * host activity's window, and onCreateView inflates the layout and removes the dialog window's
 * title and background. onViewCreated then finds both text views and attaches their click
 * handlers.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveWatermarkDialog extends BaseDialogFragment {
    /**
     * The caller sets this before OK is tapped; when it is null, OK just dismisses the dialog.
     */
    public Listener listener;

    public AppCompatTextView cancelView;

    public AppCompatTextView okView;

    public interface Listener {
        void onConfirm();
    }


    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Passing the same value as both flags and mask turns on just that one flag, and
                // it is set on the activity's window, not the dialog's.
                window.setFlags(1024, 1024);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = layoutInflater.inflate(R.layout.dialog_remove_watermark, viewGroup, false);
        Dialog dialog = getDialog();
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            // requestFeature only takes effect before the window's content is set, which is why it
            // runs here while the view is merely inflated.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        // Without an activity, the click listeners are never attached, so neither button responds.
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            View findViewById = view.findViewById(R.id.tv_cancel);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_cancel)");
            this.cancelView = (AppCompatTextView) findViewById;
            AppCompatTextView appCompatTextView = this.cancelView;
            appCompatTextView.setOnClickListener(new ClickListener(0, this));
            View findViewById2 = view.findViewById(R.id.tv_ok);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_ok)");
            this.okView = (AppCompatTextView) findViewById2;
            AppCompatTextView appCompatTextView2 = this.okView;
            appCompatTextView2.setOnClickListener(new ClickListener(1, this));
        }
    }

    @Override
    public void clearViewCache() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    static {

        String simpleName = RemoveWatermarkDialog.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "RemoveWatermarkConfirmDi\u2026nt::class.java.simpleName");
    }
}
