package com.norsalix.art.model

/**
 * An activity that hands a dialog's hint controls back to itself: a dialog registers on attach
 * and clears itself (null) on detach.
 */
interface ActivityCallFragmentListener {
    fun setListener(hci: HintControlInterface?)
}
