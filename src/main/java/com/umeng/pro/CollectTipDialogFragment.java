/*
 * Builds a plain AlertDialog with a title, a message and one button; none of BaseDialogFragment's
 * hooks are overridden.
 */
package com.umeng.pro;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.norsalix.art.R;

/**
 * The dialog that tells, once, where collected pictures go; shown after the first collect
 * (prefHashShowCollect).
 */
public final class CollectTipDialogFragment extends BaseDialogFragment {

    public static CollectTipDialogFragment newInstance() {
        return new CollectTipDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The positive button has no listener, so tapping it only dismisses the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.collect_dialog_title)
                .setMessage(R.string.collect_dialog_message)
                .setPositiveButton(R.string.got_it, null)
                .create();
    }
}
