package com.umeng.pro;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The app's dialogs: onSetup runs once the dialog's view is made, onDismiss once it is dismissed;
 * both do nothing unless a dialog overrides them.
 */
public class BaseDialogFragment extends DialogFragment {

    public void onSetup() {
    }

    /** Clears a dialog's cache of looked-up views; dialogs that keep none leave it empty. */
    public void clearFindViewByIdCache() {
    }

    public void onDismiss() {
    }

    /** The same cache clearing, under the name some dialogs override. */
    public void clearViewCache() {
    }

    /** A dialog's hook for when its offer is ready. */
    public void onPromotionReady() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onSetup();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        onDismiss();
    }
}
