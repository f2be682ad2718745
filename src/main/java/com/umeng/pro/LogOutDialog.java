/*
 * Builds a confirm dialog whose "from" value travels in its arguments, so it survives recreation
 * and is read through getFrom for both analytics events. Callers check shouldShow, create it with
 * newInstance, set logOutListener, then show it under TAG. Tapping the positive button runs
 * logOut, which starts the cloud sign-out and tells the listener only when that completes.
 */
package com.umeng.pro;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.R;

/**
 * Asks before the cloud-save account is logged out (my works' avatar). Confirming signs out
 * through CloudSaveManager.logOut; once that is done the listener hears onLogOut. The screen that
 * opened it is passed as "from" for the analytics events.
 */
public final class LogOutDialog extends DialogFragment {
    /**
     * shouldShow looks the dialog up by this tag, so the once-at-a-time check works only if the
     * dialog is shown under it.
     */
    public static final String TAG = "log_out";
    public static final String EXTRA_FROM = "extra_from";

    /**
     * Set by the caller after newInstance; it is read when the confirm button is tapped.
     */
    public LogOutListener logOutListener;

    public interface LogOutListener {
        void onLogOut();
    }

    public static LogOutDialog newInstance(String from) {
        LogOutDialog dialog = new LogOutDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_FROM, from);
        dialog.setArguments(bundle);
        return dialog;
    }

    /** Only on an activity that is still there, only while signed in, and once at a time. */
    public static boolean shouldShow(FragmentActivity activity) {
        return !activity.isFinishing() && !activity.isDestroyed()
                && CloudSaveManager.INSTANCE.isLogInEnabled()
                && GamesSaveManager.instance.hasDrivePermission(activity)
                && activity.getSupportFragmentManager().findFragmentByTag(TAG) == null;
    }

    /**
     * Falls back to "" when there are no arguments or no extra, so the event bundles never get a
     * null "from".
     */
    private String getFrom() {
        Bundle arguments = getArguments();
        String from = arguments != null ? arguments.getString(EXTRA_FROM) : null;
        return from != null ? from : "";
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Logged on every dialog creation, so a recreated dialog counts as another show.
        AnalyticsReporter.logEvent("LogOut_Dialog_show", EventHelper.bundleOf("from", getFrom()));
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.log_out_dialog_message)
                .setPositiveButton(R.string.settings_log_out, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        logOut();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void logOut() {
        final FragmentActivity activity = getActivity();
        // A detached fragment neither logs the click nor signs out.
        if (activity == null) {
            return;
        }
        // Captured now, so the sign-out callback reaches the listener that was set at click time.
        final LogOutListener listener = logOutListener;
        AnalyticsReporter.logEvent("LogOut_Dialog_onClick", EventHelper.bundleOf("from", getFrom()));
        CloudSaveManager.INSTANCE.logOut(activity, new GamesSaveManager.SaveCompleteCallback() {
            @Override
            public void onCompleted() {
                if (listener != null) {
                    listener.onLogOut();
                }
            }
        });
    }
}
