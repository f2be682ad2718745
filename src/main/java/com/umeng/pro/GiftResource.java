package com.umeng.pro;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.database.PaintingDataBase;
import com.norsalix.art.database.entity.Gift;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The gifts already claimed (table gift_info), read in the background into liveData. AppState
 * holds the one instance (giftSource); a save or a restore reads it again.
 */
public final class GiftResource {
    public final MutableLiveData<Resource<List<Gift>>> liveData = new MutableLiveData<>();

    public GiftResource() {
        load(false);
    }

    /** The default-argument form (bit 1 of mask: forceRefresh omitted, so false). */
    public static void load$default(GiftResource resource, boolean forceRefresh, int mask) {
        resource.load((mask & 1) == 0 && forceRefresh);
    }

    /**
     * Reads the claimed gifts again. They live in the local database only, so forceRefresh (which
     * the callers pass as for the server lists) changes nothing.
     */
    public void load(boolean forceRefresh) {
        Resource<List<Gift>> current = liveData.getValue();
        liveData.postValue(Resource.loading(current != null ? current.data : null));
        Single.fromCallable(() -> PaintingDataBase.INSTANCE_PROVIDER.getDatabase().getModuleThemeDao().getAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gifts -> liveData.setValue(Resource.success(gifts)),
                        error -> liveData.setValue(Resource.error(error.getMessage(), null)));
    }
}
