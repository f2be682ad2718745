package com.norsalix.art.model

/** A dialog that its activity can close once a hint reward has been handled. */
interface HintControlInterface {
    fun closeDialogFragment()
}
