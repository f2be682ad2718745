/*
 * Loads every content item of one module through the Retrofit API and publishes loading, error or
 * success states through a LiveData. After a successful fetch it recomputes each item's progress,
 * status and counts from the stored execute states. That work runs on an io thread, and the result
 * is posted back on the main thread.
 */
package com.umeng.pro;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.UiThread;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ModuleContentItems;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.text.StringsKt;
import kotlin.ranges.IntRange;

/**
 * 用来获取提定模板下的所有内容资源
 *
 */
public final class ModuleContentItemsResource {
    /**
     * Module key sent to getModuleItems and logged with fetch failures.
     */
    public final String moduleKey;
    /**
     * Chooses the extra per-item update: 5 sets task type 1, while 1, 10000, 2, 6 and 9 refresh
     * the complete count.
     */
    public final int type;

    /**
     * Every setValue call on it happens in refresh callbacks or the status observer. The
     * constructor calls refresh, so an instance must be created on the main thread.
     */
    public final MutableLiveData<Resource<ModuleContentItems>> itemsLiveData;

    /**
     * Last fetched list. It is kept across refreshes, reused by refresh(false) and mutated in
     * place by each status pass.
     */
    public ModuleContentItems items;

    public ModuleContentItemsResource(String moduleKey, int type) {
        this.moduleKey = moduleKey;
        this.type = type;
        this.itemsLiveData = new MutableLiveData();
        // Starts a network fetch immediately, so observers see a loading state right after
        // construction.
        this.refresh(true);
    }

    @UiThread
    public final void refresh(boolean forceRefresh) {
        Resource<ModuleContentItems> itemsResource = this.itemsLiveData.getValue();
        // While a loading state is published, any further call does nothing, which prevents
        // overlapping requests.
        if (itemsResource == null || !itemsResource.isLoading()) {
            // Both completion and error publish success with the current items, so a failed status
            // pass still shows the fetched list.
            CompletableObserver itemStatusObserver = new CompletableObserver() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onComplete() {
                    //更新上层
                    itemsLiveData.setValue(Resource.success(items));
                }

                @Override
                public void onError(Throwable e) {
                    //更新上层
                    itemsLiveData.setValue(Resource.success(items));
                }
            };
            // With items already loaded and no force, only the statuses are recomputed and no
            // request is made.
            if (!forceRefresh && items != null) {
                updateItemStatus(items, itemStatusObserver);
            } else {
                // Publishing loading here is what blocks re-entry until the request answers.
                itemsLiveData.setValue(Resource.loading(null));
                // Page 1 with Integer.MAX_VALUE as the size asks for every item in one response.
                RequestManager.INSTANCE.getApi().getModuleItems(moduleKey, 1, Integer.MAX_VALUE).enqueue(new Callback<ResultData<ModuleContentItems>>() {
                    @Override
                    public void onResponse(Call<ResultData<ModuleContentItems>> call, Response<ResultData<ModuleContentItems>> response) {
                        final ResultData<ModuleContentItems> responseData = response != null ? response.body() : null;
                        // A missing body and a body without data are reported as distinct errors,
                        // and items keeps its previous value.
                        if (responseData == null) {
                            itemsLiveData.setValue(Resource.error("Null request response", null));
                        } else {
                            ModuleContentItems data = responseData.data;
                            if (data == null) {
                                itemsLiveData.setValue(Resource.error("No data available", null));
                            } else {
                                // Stored before the status pass so the observer publishes the new
                                // list.
                                items = data;
                                updateItemStatus(data, itemStatusObserver);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultData<ModuleContentItems>> call, Throwable t) {
                        // 更新上层
                        itemsLiveData.setValue(Resource.error(t != null ?t.getMessage() : null, null));

                        // 记录数据请求失败
                        Bundle bundle = new Bundle();
                        bundle.putString("key", moduleKey);
                        // The reason is "null" for no throwable, the message when there is one, or
                        // the class name otherwise; only that last case is also recorded to
                        // Crashlytics.
                        if (t == null) {
                            bundle.putString("reason", "null");
                        } else if (!TextUtils.isEmpty(t.getMessage())) {
                            // 原因最多保留 100 个字符
                            if (t.getMessage().length() > 100) {
                                // The IntRange is inclusive, so 0..99 keeps the first 100
                                // characters, for example 100 of a 150-character message.
                                bundle.putString("reason", StringsKt.substring(t.getMessage(), new IntRange(0, 99)));
                            } else {
                                bundle.putString("reason", t.getMessage());
                            }
                        } else {
                            bundle.putString("reason", t.getClass().getCanonicalName());
                            FirebaseCrashlytics.getInstance().recordException(t);
                        }
                        // Failure is reported under a fixed event name with the module key and
                        // reason.
                        AnalyticsReporter.Companion.logFirebaseEvent("ErrorMessage_NoData_onCreate", bundle);
                    }
                });
            }

        }
    }

    /**
     * 计算所有资源的最新的状态
     */
    public final void updateItemStatus(final ModuleContentItems contentItems,
                                  final CompletableObserver itemStatusObserver) {
        // The status pass runs inside the Completable; completion goes through
        // AndroidSchedulers.mainThread(), where the observer calls setValue.
        Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(CompletableEmitter it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // All stored states are read once per pass, and each non-jigsaw item scans them
                // linearly for its id.
                final List<ExecuteState> states = AppExecutors.INSTANCE.getAllExecuteStates();
                for ( PaintingTaskBrief brief : contentItems.getItems()) {
                    int percentage = 0;
                    long updateTime = 0;
                    PaintingTaskBrief paintingTaskBrief = brief;
                    Object state = ExecuteStatus.None;

                    // Jigsaw items skip matching and keep the None status, time 0 and percentage
                    // 0.
                    if (!brief.isJigsaw()) {
                        for ( ExecuteState executeState : states) {
                            if (Intrinsics.areEqual((Object) executeState.stateId, (Object) brief.getId())) {
                                // The first state whose id matches the item supplies its status
                                // and update time; the loop breaks on either path below.
                                state = ExecuteStatus.valueOf(executeState.status);
                                updateTime = executeState.updatedTime;
                                // Progress counts the comma-separated executed region ids against
                                // sectionCount, for example 3 of 40 gives 300/40 = 7 percent.
                                if (state == ExecuteStatus.Processing && executeState.executedRegions.length() > 0) {
                                    List<String> ids = StringsKt.split(executeState.executedRegions, new String[]{","}, false, 0);
                                    // A zero sectionCount, or more ids than sections, skips the
                                    // division and falls to percentage 0.
                                    if (executeState.sectionCount > 0 && ids.size() <= executeState.sectionCount) {
                                        int currentStatus = ids.size() * 100 / executeState.sectionCount;
                                        // Integer division can round a started task down to 0, for
                                        // example 1 of 200, so it is shown as 1 instead.
                                        percentage = currentStatus == 0 ? 1 : currentStatus;
                                        break;
                                    }
                                }

                                percentage = 0;
                                break;
                            }
                        }
                    }

                    // Jigsaw fields are reset on every item, whatever its type.
                    paintingTaskBrief.setJigsawPiecesResId(0);
                    paintingTaskBrief.setJigsawIsRotate(false);
                    // Every item is rewritten on each pass, so items without a stored state revert
                    // to None, 0 and 0.
                    paintingTaskBrief.setExecuteStatus((ExecuteStatus)state);
                    paintingTaskBrief.setLastUpdateTime(updateTime);
                    paintingTaskBrief.setPercentage(percentage);
                    if (type == 5) {
                        paintingTaskBrief.setTaskType(1);
                    } else if (type == 1
                            || type == 10000
                            || type == 2
                            || type == 6
                            || type == 9) {
                        // 更新完成个数
                        paintingTaskBrief.setCompleteCount(AppState.getCompleteCount(paintingTaskBrief.getId()));
                    }
                }

                ((CompletableEmitter)it).onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(itemStatusObserver);
    }

    public static final String TAG = ModuleContentItemsResource.class.getSimpleName();
}
