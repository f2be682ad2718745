/*
 * Builds an OK and cancel alert whose message is formatted with the token cost from the arguments.
 * OK runs the confirm listener when one is set, and then either button dismisses the dialog.
 */
package com.umeng.pro;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norsalix.art.R;

/**
 * Asks before the Christmas festival dialog spends tokens on an exchange tier. The cost comes in
 * the arguments (extra_consume_count); confirming hands over to onConfirmListener.
 */
public final class ExchangeConfirmDialog extends DialogFragment {
    public static final ExchangeConfirmDialog NO_INSTANCE = null;

    public OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Missing arguments give a cost of 0, and Bundle.getInt also gives 0 when the key is
        // absent.
        int consumeCount = arguments != null ? arguments.getInt("extra_consume_count") : 0;
        return new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.festival_exchange_confirm, consumeCount))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onConfirmListener != null) {
                        onConfirmListener.onConfirm();
                    }
                    // dismissAllowingStateLoss still closes the dialog after the host's state has
                    // been saved, where a plain dismiss would throw.
                    dismissAllowingStateLoss();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dismissAllowingStateLoss())
                .create();
    }
}
