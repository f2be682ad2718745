package com.norsalix.art.activity

import android.app.Activity
import com.norsalix.art.model.PaintingTaskBrief
import com.umeng.pro.d11
import com.umeng.pro.e8
import com.umeng.pro.fe1
import com.umeng.pro.qd1
import com.umeng.pro.yl1
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * This handles one rewarded attempt; rewarded is shared state that a(i, s) sets and b reads on
 * close.
 */
class PangleRewardCallback(
    private val listener: ModuleDetailActivity.TaskClickListener,
    private val owner: Activity,
    private val ads: List<Any>,
    private val rewarded: BooleanRef,
    private val brief: PaintingTaskBrief,
) : d11.n() {
    override fun a(o: Any?) {
        yl1.f.b(
            "RV_SpecialCard_Request",
            e8.c("result", "success", "adType", "pangle_qq"),
        )
    }

    override fun b() {
        ModuleDetailActivity.setLoadingAdVisible(listener.activity, false)
        qd1.d.a(owner, "unlock", ads)
        // The task opens only if a(i, s) ran before the close; closing early only logs the
        // no-reward event.
        if (rewarded.element) {
            fe1.b("ad_special_card")
            listener.activity.openTask(brief)
            e8.a("adType", "pangle_qq", yl1.f, "RV_SpecialCard_Close_Rewarded")
        } else {
            e8.a("adType", "pangle_qq", yl1.f, "RV_SpecialCard_Close_No_Rewarded")
        }
    }

    override fun a(s: String) {
        yl1.f.b(
            "RV_SpecialCard_Request",
            e8.c("result", "fail", "adType", "pangle_qq"),
        )
    }

    override fun f() {
        e8.a("adType", "pangle_qq", yl1.f, "RV_SpecialCard_Show")
    }

    override fun a(i: Int, s: String) {
        // This only raises the flag and marks the task with false; opening happens in b on close.
        rewarded.element = true
        listener.markAdShownForTask(brief.id, false)
        e8.a("adType", "pangle_qq", yl1.f, "RV_SpecialCard_Finish")
    }
}
