/*
 * Ad dismiss listener with an empty onDismissed, passed to the finish ad.
 */
package com.norsalix.art.activity

import com.umeng.pro.AdCallbacks

class DismissCallback : AdCallbacks.DismissListener() {
    override fun onDismissed() {
    }
}
