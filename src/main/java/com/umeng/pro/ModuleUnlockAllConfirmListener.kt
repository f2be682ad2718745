package com.umeng.pro

import android.widget.Toast
import com.norsalix.art.R
import com.norsalix.art.activity.ModuleDetailActivity
import com.norsalix.art.database.PaintingDataBase
import com.norsalix.art.database.entity.UnlockTaskInfo
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Confirms the module detail screen's "unlock all" purchase: spends price diamonds, then records
 * every priced task of the module that is still locked as unlocked by diamonds.
 */
class ModuleUnlockAllConfirmListener(
    private val activity: ModuleDetailActivity,
    private val price: Int
) : DiamondPurchaseConfirmDialog.ConfirmListener {
    override fun onConfirm() {
        val viewModel = activity.diamondViewModel
        if (viewModel == null || !viewModel.tryDeduct(price)) {
            ToastHelper.makeText(activity, R.string.not_enough_diamond, Toast.LENGTH_LONG).show()
            return
        }
        val locked = activity.pricedTasks.map { it.first }
            .filter { id -> activity.unlockTaskInfos.none { it.id == id } }
            .map { UnlockTaskInfo(it, "diamond") }
        Completable.fromAction { PaintingDataBase.INSTANCE_PROVIDER.getDatabase().unlockTaskDao.insert(locked) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
    }
}
