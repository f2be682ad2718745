package com.umeng.pro;

import android.widget.Toast;
import com.norsalix.art.R;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The my works header's first sign-in (no device data in the cloud yet): on success every type is
 * synced with force, as for the same device; a failure is shown as log_in_failed and recorded as
 * FAILED, as a failed login check is.
 */
public final class SignInCallback implements CloudSaveManager.SignInListener {
    public final LocalTaskListContainerFragment fragment;
    public final FragmentActivity activity;

    public SignInCallback(LocalTaskListContainerFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        LocalTaskListContainerFragment.syncData(fragment, true);
    }

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        error.getMessage();
        ToastHelper.INSTANCE.makeText(activity, activity.getString(R.string.log_in_failed), Toast.LENGTH_LONG).show();
        CloudSaveManager.INSTANCE.updateSyncState((Context) activity, "FAILED");
    }
}
