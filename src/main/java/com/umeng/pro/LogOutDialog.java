package com.umeng.pro;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.R;

/**
 * Asks to log out of the cloud save account (my works' avatar). Confirming signs out through
 * CloudSaveManager.logOut; once that is done, logOutListener hears of it.
 */
public final class LogOutDialog extends DialogFragment {

    public interface LogOutListener {
        void onLogOut();
    }

    public LogOutListener logOutListener;

    /** Only a live screen with a signed-in cloud save account offers the log out. */
    public static boolean shouldShow(FragmentActivity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed()
                && CloudSaveManager.INSTANCE.isLogInEnabled()
                && GamesSaveManager.instance.hasDrivePermission(activity);
    }

    public static LogOutDialog newInstance(String from) {
        LogOutDialog dialog = new LogOutDialog();
        Bundle args = new Bundle();
        args.putString("extra_from", from);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final FragmentActivity activity = requireActivity();
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.log_out_message)
                .setPositiveButton(R.string.device_conflict_log_out, (dialog, which) -> {
                    final LogOutListener listener = logOutListener;
                    CloudSaveManager.INSTANCE.logOut(activity, () -> {
                        if (listener != null) {
                            listener.onLogOut();
                        }
                    });
                })
                .setNegativeButton(R.string.log_out_cancel, null)
                .create();
    }
}
