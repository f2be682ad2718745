package com.umeng.pro

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.norsalix.art.R

/**
 * The privacy consent dialog. It opens once per fresh install (e is set on the first launch) until
 * the user agrees; the caller's listener stores the answer (prefPrivacyPolicyDialogAgreed).
 */
class p : DialogFragment() {

    /** What the host does when the policy link is tapped (a) and when the user agrees (b). */
    interface b {
        fun a()
        fun b()
    }

    @JvmField
    var a_4: b? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_privacy_policy, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_privacy_policy_link)?.setOnClickListener { a_4?.a() }
        view.findViewById<TextView>(R.id.tv_privacy_policy_agree)?.setOnClickListener {
            a_4?.b()
            dismissAllowingStateLoss()
        }
        // Declining only closes the dialog; nothing is stored, so it is offered again.
        view.findViewById<TextView>(R.id.tv_privacy_policy_decline)?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /** Set on the first launch of a fresh install: only then is the dialog offered. */
        @JvmField
        var e = false

        /** Whether the dialog is to be shown over activity. */
        @JvmStatic
        fun a(activity: Activity): Boolean =
            e && !activity.isFinishing &&
                !MiscPrefs.INSTANCE.getBoolean(activity, "prefPrivacyPolicyDialogAgreed", false)

        @JvmStatic
        fun b(): p = p()
    }
}
