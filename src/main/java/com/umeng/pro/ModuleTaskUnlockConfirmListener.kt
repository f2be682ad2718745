/*
 * Handles the confirm tap of a single picture's diamond purchase on the module detail screen. The
 * diamonds are deducted first, then the unlock row is written on an io thread, and the picture
 * opens on the main thread once that write completes.
 */
package com.umeng.pro

import android.widget.Toast
import com.norsalix.art.R
import com.norsalix.art.activity.ModuleDetailActivity
import com.norsalix.art.database.PaintingDataBase
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.PaintingTaskBrief
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Confirms the diamond purchase of one module picture: spends price diamonds, records the task as
 * unlocked by diamonds and opens it.
 */
class ModuleTaskUnlockConfirmListener(
    private val activity: ModuleDetailActivity,
    private val price: Int,
    private val brief: PaintingTaskBrief
) : DiamondPurchaseConfirmDialog.ConfirmListener {
    override fun onConfirm() {
        val viewModel = activity.diamondViewModel
        // A missing diamond model counts the same as too few diamonds: nothing is spent or
        // written, and only the toast shows.
        if (viewModel == null || !viewModel.tryDeduct(price)) {
            ToastHelper.makeText(activity, R.string.not_enough_diamond, Toast.LENGTH_LONG).show()
            return
        }
        val info = UnlockTaskInfo(brief.id, "diamond")
        Completable.fromAction { PaintingDataBase.INSTANCE_PROVIDER.getDatabase().unlockTaskDao.insert(listOf(info)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ activity.openTask(brief) }, { })
    }
}
