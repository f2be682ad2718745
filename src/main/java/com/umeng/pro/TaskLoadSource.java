package com.umeng.pro;

import com.norsalix.art.database.PaintingDataBase;
import com.norsalix.art.database.entity.Gift;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Saves the picture that a deep link's ?bonus=&lt;id&gt; hands out as a gift (gift_info, stamped now)
 * and emits its row id; the splash runs it on the IO scheduler.
 */
public final class TaskLoadSource implements SingleOnSubscribe<Long> {
    public final String giftId;

    public TaskLoadSource(String giftId) {
        this.giftId = giftId;
    }

    @Override
    public void subscribe(SingleEmitter<Long> emitter) {
        GiftDaoImpl dao = (GiftDaoImpl) PaintingDataBase.INSTANCE_PROVIDER.getDatabase().getModuleThemeDao();
        dao.db.assertNotSuspendingTransaction();
        dao.db.beginTransaction();
        long rowId;
        try {
            rowId = dao.giftInsertionAdapter.insertAndReturnId(new Gift(giftId, System.currentTimeMillis()));
            dao.db.setTransactionSuccessful();
        } finally {
            dao.db.endTransaction();
        }
        emitter.onSuccess(rowId);
    }
}
