package com.umeng.pro

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.norsalix.art.R

/**
 * "Log in on a different device": the cloud data was last saved by another device. The user
 * either syncs this device with it (onConfirm) or logs out (onCancel).
 */
class DeviceConflictDialog : DialogFragment() {

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.logged_in_on_another_device)
            .setPositiveButton(R.string.device_conflict_sync) { _, _ -> listener?.onConfirm() }
            .setNegativeButton(R.string.device_conflict_log_out) { _, _ -> listener?.onCancel() }
            .create()
    }

    companion object {
        /** Shown once at a time, and only on an activity that is still there */
        @JvmStatic
        fun canShow(activity: FragmentActivity): Boolean {
            return !activity.isFinishing && !activity.isDestroyed &&
                activity.supportFragmentManager.findFragmentByTag("log_in_on_different_device") == null
        }
    }
}
