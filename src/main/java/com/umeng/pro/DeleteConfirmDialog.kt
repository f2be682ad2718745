package com.umeng.pro

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.norsalix.art.R

/**
 * Asks before the task detail dialog deletes a task. Confirm and cancel each tell the listener and
 * close the dialog.
 */
class DeleteConfirmDialog : DialogFragment() {
    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.delete_confirm_message)
            .setPositiveButton(R.string.delete_confirm_ok) { _, _ -> listener?.onConfirm() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onCancel() }
            .create()
}
